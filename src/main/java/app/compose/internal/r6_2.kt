@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.internal

import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocal

/** R8's name for Material 3's TypographyKt: [b] is LocalTypography (internal there). */
object r6_2 {
    @JvmField
    val b: CompositionLocal<Typography> = LocalTypography
}
