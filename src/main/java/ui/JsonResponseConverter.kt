/*
 * Decodes a response body into T by reading it as text and passing it to the shared companion
 * decoder with the kType given at construction.
 */
package ui

import bl.l_2
import java.io.IOException
import oo.u0_2

internal class JsonResponseConverter<T : Any>(private val kType: l_2) : Ref<u0_2, T?> {

    @Throws(IOException::class)
    override fun convert(body: u0_2?): T? {
        // use closes the body after reading, and a null body yields null.
        body?.use {
            val jsonString = it.string() ?: return null
            return json.b(ik.a_2.Y(sl.b_2.d.b, kType), jsonString) as T
        }
        return null
    }

    companion object {
        // Shared decoder for all response bodies
        private val json = xb.b_2.j {
            c = true
            a = true
            b = false
            e = true
        }
    }
}
