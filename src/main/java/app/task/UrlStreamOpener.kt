/*
 * Opens a URL string as a stream; malformed URLs and connection failures surface as IOException.
 */
package app.task

import com.ironsource.j2_2
import java.io.IOException
import java.io.InputStream
import java.net.URL

object UrlStreamOpener : j2_2 {
    @Throws(IOException::class)
    override fun a(urlStr: String): InputStream = URL(urlStr).openStream()
}
