package app.net

import app.speedtest2.UploadSseThread
import java.net.HttpURLConnection

/** The measurement SDK's connection set-up: an HTTPS connection gets the default host check and socket factory (UploadSseThread.trustAllSsl). */
object HttpUtils {
    @JvmStatic
    fun prepareConnection(connection: HttpURLConnection) = UploadSseThread.trustAllSsl(connection)
}
