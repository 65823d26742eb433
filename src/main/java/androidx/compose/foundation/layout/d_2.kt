@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** R8's name for Compose foundation's SizeKt; only the members the code calls (dp as Float). */
object d_2 {
    /** fillMaxSize(): foundation-layout's FillElement for the whole size (private to its file there) */
    @JvmField
    val c: FillElement = Modifier.fillMaxSize() as FillElement

    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun c(modifier: Modifier?, fraction: Float): Modifier = modifier!!.fillMaxWidth(fraction)

    /** height(dp) */
    @JvmStatic
    fun d(modifier: Modifier?, height: Float): Modifier = modifier!!.height(height.dp)

    /** height(dp), given as a whole number */
    @JvmStatic
    fun d(modifier: Modifier?, height: Int): Modifier = modifier!!.height(height.dp)

    /** size(dp) */
    @JvmStatic
    fun k(modifier: Modifier?, size: Float): Modifier = modifier!!.size(size.dp)

    /** width(dp) */
    @JvmStatic
    fun o(modifier: Modifier?, width: Float): Modifier = modifier!!.width(width.dp)

    /** width(dp) */
    @JvmStatic
    fun o(modifier: Modifier?, width: Dp): Modifier = modifier!!.width(width)
}
