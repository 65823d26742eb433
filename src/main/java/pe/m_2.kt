@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pe

import androidx.compose.ui.unit.toSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import runtime.loweredAs

/** R8's holder of library calls; only the members the code calls. */
object m_2 {

    /** navigate(route) on the app's nav controller. */
    @JvmStatic
    fun y0(navController: m5.c0_2, route: String) = (navController as androidx.navigation.NavController).navigate(route)

    /** IntSize.toSize(), both packed. */
    @JvmStatic
    fun T0(size: Long): Long = IntSize(size).toSize().packedValue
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

    /** mutableStateOf(value, policy) */
    @JvmStatic
    fun <T> z0(value: T, policy: SnapshotMutationPolicy<in T>): MutableState<T> =
        @Suppress("UNCHECKED_CAST") mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    /** IntSize(width, height), packed. */
    @JvmStatic
    fun r(width: Int, height: Int): Long = IntSize(width, height).packedValue

    /** fillMaxWidth(fraction), with bit 0 of [defaults] for the fraction's default (1). */
    @JvmStatic
    fun e0(modifier: Modifier, fraction: Float, defaults: Int): Modifier =
        modifier.fillMaxWidth(if (defaults and 1 != 0) 1f else fraction)
}
