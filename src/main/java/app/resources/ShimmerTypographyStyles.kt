package app.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/** The text styles of ShimmerTypography.kt as callers name them: members of one object. */
object ShimmerTypography {
    /** The app typography's default family. */
    val fontFamily: FontFamily = manropeFamily

    /** The section text style for the given Material 3 typography (the style takes nothing from it). */
    @Composable
    fun sectionStyle(typography: androidx.compose.material3.Typography): TextStyle = app.resources.typography.sectionStyle
}
