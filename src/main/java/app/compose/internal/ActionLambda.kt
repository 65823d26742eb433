package app.compose.internal

import androidx.compose.ui.geometry.Offset

/** Tap callback that runs [element] on each tap, wherever it lands ([kind] 1, the only one the code builds). */
class ActionLambda(
    val element: () -> Any?,
    val kind: Int,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        element()
    }
}
