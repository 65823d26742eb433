/*
 * Wraps an optional byte source as a Composer that refuses access once closed; getSource and close
 * lock the same instance, so a close cannot interleave with handing out the source.
 */
package app.drawable

import app.io.ByteSource
import app.screens.ComposeScreens
import app.util.Closeables

class ClosableSource(
    source: ByteSource?,
    @JvmField val options: ComposeScreens
) : Composer() {

    @JvmField
    var closed = false
    @JvmField val source = source

    override fun getOptions(): ComposeScreens = options

    @Synchronized
    override fun getSource(): ByteSource {
        check(!closed) { "closed" }
        // A source given as null fails here with a NullPointerException.
        return source!!
    }

    @Synchronized
    override fun close() {
        closed = true
        source?.let(Closeables::closeQuietly)
    }
}
