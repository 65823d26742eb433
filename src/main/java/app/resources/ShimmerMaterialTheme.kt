/*
 * Builds a dark and a light Material palette from AppColors and the named colors, and supplies the
 * light one, the app typography and default Shapes to MaterialTheme around the given content.
 */
package app.resources

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

private val shimmerDarkTheme = darkColors(
    primary = AppColors.primary,
    secondary = lavenderGray,
    onPrimary = AppColors.onPrimary,
)

/**
 * Surface and onPrimary both take AppColors.onPrimary, and onBackground uses the primary text
 * color.
 */
val shimmerTheme = lightColors(
    primary = AppColors.primary,
    secondary = slatePurple,
    background = iceBlue,
    surface = AppColors.onPrimary,
    onPrimary = AppColors.onPrimary,
    onBackground = AppColors.primaryText,
)

/**
 * Material theme of the app. The light palette is used whatever [darkTheme] says.
 */
@Composable
fun ShimmerSurface(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(
        colors = shimmerTheme,
        typography = typography, shapes = Shapes(), content = { content() }
    )
}
