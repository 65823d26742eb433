package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.resources.AppColors
import app.resources.manropeFamily
import material.Typography
import runtime.Composer

/**
 * The screens' text styles (ComposeScreens' rows, sheets and pages), read from the theme's typography; like the
 * app's other styles (app.resources) they ignore the typography they are read from and name their own family.
 */
object AppTypography {
    /** The app's font family. */
    @JvmStatic
    val family: FontFamily get() = manropeFamily

    /** A row's main text. */
    @JvmStatic
    fun bodyStyle(typography: Typography, composer: Composer): TextStyle =
        TextStyle(color = AppColors.primaryText, fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = manropeFamily)

    /** The small text under a row's title. */
    @JvmStatic
    fun captionStyle(typography: Typography, composer: Composer): TextStyle =
        TextStyle(color = AppColors.secondaryText, fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = manropeFamily)

    /** A row's or card's title. */
    @JvmStatic
    fun titleStyle(typography: Typography, composer: Composer): TextStyle =
        TextStyle(color = AppColors.primaryText, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = manropeFamily)

    /** A text that acts as a button (a sheet's Cancel). */
    @JvmStatic
    fun linkStyle(typography: Typography, composer: Composer): TextStyle =
        TextStyle(color = AppColors.accent, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = manropeFamily)

    /** A sheet's explanatory text, as a span of an annotated text (parts of it bolder). */
    @JvmStatic
    fun paragraphStyle(typography: Typography, composer: Composer): SpanStyle =
        SpanStyle(color = AppColors.secondaryText, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = manropeFamily)
}

/** The colours of the screens' bottom sheets. */
object SheetColors {
    /** What dims the screen under an open sheet: the app's scrim at Material's sheet alpha (0.32). */
    @JvmStatic
    fun scrim(colorScheme: material.ColorScheme, composer: Composer): Color = AppColors.scrim.copy(alpha = 0.32f)
}
