package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** R8's name for Compose foundation's SizeKt; only the members the code calls. */
object d_2 {
    /** fillMaxSize() */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}
