package app.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * The styles of ShimmerTypography.kt as the callers name them: members of one object, read from a
 * Material or Material 3 typography (the styles ignore it), and the family the app's typography gives
 * styles without one of their own.
 */
object ShimmerTypography {
    @JvmStatic
    val fontFamily: FontFamily get() = manropeFamily

    @Composable
    @JvmStatic
    fun smallLabelStyle(typography: androidx.compose.material.Typography): TextStyle = typography.smallLabelStyle

    @Composable
    @JvmStatic
    fun smallLabelStyle(typography: androidx.compose.material3.Typography): TextStyle = app.resources.typography.smallLabelStyle

    @Composable
    @JvmStatic
    fun captionBoldStyle(typography: androidx.compose.material3.Typography): TextStyle = app.resources.typography.captionBoldStyle

    @Composable
    @JvmStatic
    fun sectionStyle(typography: androidx.compose.material3.Typography): TextStyle = app.resources.typography.sectionStyle
}

/** captionStyle called as a function, on a Material or Material 3 typography. */
@Composable
fun androidx.compose.material.Typography.captionStyle(): TextStyle = captionStyle

@Composable
fun androidx.compose.material3.Typography.captionStyle(): TextStyle = typography.captionStyle
