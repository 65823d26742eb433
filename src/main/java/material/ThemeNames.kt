@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

/** Material 3's ColorScheme. */
typealias ColorPalette = ColorScheme

/** Material 3's Typography. */
typealias TypeScale = Typography

/** Material 3's LocalColorScheme (internal there). */
object ColorLocals {
    @JvmField
    val localColors: ProvidableCompositionLocal<ColorScheme> = androidx.compose.material3.LocalColorScheme
}
