package xn

import androidx.compose.runtime.Composable

/** R8's holder of the app's fixed composable contents (ComposableSingletons); only the ones the code reads. */
object b_2 {
    /** The empty content of a plain surface (a divider line drawn by the surface alone). */
    @JvmField
    val a: @Composable () -> Unit = {}
}
