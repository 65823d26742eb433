package app.sse

import app.core.v_2
import app.speedtest2.UploadSseThread
import java.util.regex.Pattern
import oo.j0_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SSE line reader hands each event's totalBytesLoaded to the upload worker of its stream. */
@RunWith(RobolectricTestRunner::class)
class SseLineReaderTest {
    @Test
    fun anEventSetsTheBytesTheServerHasAndItsIdOnTheStream() {
        val worker = UploadSseThread(1, "127.0.0.1:9")
        val request = j0_2().apply { h("http://127.0.0.1:9/server-http/connect") }.b()
        val stream = ve.b_2(request, v_2(worker, 29))
        val reader = MessageBuilder().apply {
            type = Pattern.compile("\\d+")
            items = StringBuilder()
            overflowCount = stream
        }

        reader.processLine(": keep-alive")
        reader.processLine("id: 7")
        reader.processLine("data: {\"totalBytesLoaded\":")
        reader.processLine("data: 4096}")
        assertEquals(0L, worker.elapsed)
        reader.processLine("")

        assertEquals(4096L, worker.elapsed)
        assertEquals("7", stream.lastEventId)
        assertEquals("message", reader.defaultValue)

        reader.processLine("data: not json")
        reader.processLine("")
        assertEquals(4096L, worker.elapsed)
    }
}
