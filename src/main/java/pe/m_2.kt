package pe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import runtime.loweredAs

/** R8's holder of library calls; only the members the code calls. */
object m_2 {
    private val painter: @Composable (Int) -> Painter = { id -> painterResource(id) }

    /** Updater.set: [block] runs on the node with [value] when the node is new or the value changed. */
    @JvmStatic
    fun <N, V> J0(composer: Composer, value: V, block: N.(V) -> Unit) {
        Updater<N>(composer).set(value, block)
    }

    /** painterResource(id), with the lowered caller's composer. */
    @JvmStatic
    fun D0(id: Int, composer: Composer, changed: Int): Painter =
        loweredAs<(Int, Composer, Int) -> Painter>(painter).invoke(id, composer, changed)
}
