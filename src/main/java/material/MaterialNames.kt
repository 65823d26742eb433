@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.dp

/** Material 3's ColorScheme. */
typealias ColorScheme = androidx.compose.material3.ColorScheme

/** Material 3's Typography. */
typealias Typography = androidx.compose.material3.Typography

/** Material's Shapes (small, medium, large), which Material's MaterialTheme takes. */
typealias Shapes = androidx.compose.material.Shapes

/** Material 3's LocalColorScheme (internal there). */
object ColorSchemeLocals {
    @JvmField
    val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = androidx.compose.material3.LocalColorScheme
}

/** Material 3's LocalTypography (internal there). */
object TypographyLocals {
    @JvmField
    val LocalTypography: ProvidableCompositionLocal<Typography> = androidx.compose.material3.LocalTypography

    /** The same local, under the name the screens' lowered code gives it. */
    @JvmField
    val localTypography: ProvidableCompositionLocal<Typography> = androidx.compose.material3.LocalTypography
}

/** Material's LocalShapes. */
object ShapeLocals {
    @JvmField
    val LocalShapes: ProvidableCompositionLocal<Shapes> = androidx.compose.material.LocalShapes
}

/** Material 3's FloatingActionButtonElevation. */
typealias ButtonElevation = androidx.compose.material3.FloatingActionButtonElevation

/** FloatingActionButtonElevation(defaultElevation, pressedElevation, focusedElevation, hoveredElevation), in dp. */
fun ButtonElevation(defaultElevation: Float, pressedElevation: Float, focusedElevation: Float, hoveredElevation: Float): ButtonElevation =
    androidx.compose.material3.FloatingActionButtonElevation(defaultElevation.dp, pressedElevation.dp, focusedElevation.dp, hoveredElevation.dp)
