package po

import okhttp3.internal.discard
import okhttp3.internal.http.ExchangeCodec
import okio.Source
import java.util.concurrent.TimeUnit

/** OkHttp's internal utilities under their short names. */
object b_2 {
    /** Source.discard with the exchange's stream-discard timeout: true when the source was read to its end. */
    @JvmStatic
    fun h(source: Source, timeUnit: TimeUnit): Boolean =
        source.discard(ExchangeCodec.DISCARD_STREAM_TIMEOUT_MILLIS, timeUnit)
}
