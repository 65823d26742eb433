/*
 * Builds three font families from bundled font resources, a Material Typography that makes Manrope
 * the default family and overrides nine text slots, and Typography extensions that construct a new
 * style on every read. The extensions never read their receiver, so they return the same style
 * from any Typography instance, and their @Composable getters can only be read from composable
 * code.
 */
package app.resources

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import oh.mypackage.hasnoname.R

/**
 * Font families and text styles of the app, in the Manrope, Bebas Neue
 * and Inter families.
 */
val manropeFamily: FontFamily = FontFamily(
    Font(
        R.font.manrope_extra_light,
        FontWeight.ExtraLight,
    ),
    Font(R.font.manrope_light, FontWeight.Light),
    Font(R.font.manrope_regular, FontWeight.Normal),
    Font(R.font.manrope_medium, FontWeight.Medium),
    Font(R.font.manrope_semi_bold, FontWeight.SemiBold),
    Font(R.font.manrope_bold, FontWeight.Bold),
    Font(R.font.manrope_extra_bold, FontWeight.ExtraBold),
)

/**
 * The book face is registered as Light weight, so a Bebas Neue style at FontWeight.Light, like
 * displayStyle, resolves to it.
 */
val bebasNeueFamily: FontFamily = FontFamily(
    Font(R.font.bebas_neue_book, FontWeight.Light),
    Font(R.font.bebas_neue_regular, FontWeight.Normal),
    Font(R.font.bebas_neue_bold, FontWeight.Bold),
)

/**
 * Only Normal and Medium faces exist here; subtitleStyle and captionStyle ask for Medium, which
 * matches a face exactly.
 */
val interFamily: FontFamily = FontFamily(
    Font(R.font.inter_regular, FontWeight.Normal),
    Font(R.font.inter_medium, FontWeight.Medium),
)

/**
 * Slots without a fontFamily, such as h1, subtitle1 and body1, use defaultFontFamily; body1 also
 * sets no color, so Text draws it in the current content color. The h3 letter spacing of 0.64sp on
 * 32sp type is 2% of the font size, and body2 sets line height equal to its 14sp font size.
 */
val typography: Typography = Typography(
    defaultFontFamily = manropeFamily,
    h1 = TextStyle(
        color = AppColors.primaryText,
        fontSize = 24.sp,
        fontWeight = FontWeight.ExtraBold,
        letterSpacing = 1.sp,
        lineHeight = 28.sp,
    ),
    h2 = TextStyle(
        color = AppColors.primaryText,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = bebasNeueFamily,
    ),
    h3 = TextStyle(
        color = AppColors.onPrimary,
        fontSize = 32.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = bebasNeueFamily,
        letterSpacing = 0.64.sp,
    ),
    h4 = TextStyle(
        color = AppColors.accentText,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFamily,
    ),
    subtitle1 = TextStyle(
        color = AppColors.primaryText,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 14.sp,
    ),
    subtitle2 = TextStyle(
        color = AppColors.secondaryText,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFamily,
        lineHeight = 18.sp,
    ),
    body1 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
    ),
    body2 = TextStyle(
        color = AppColors.primaryText,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = manropeFamily,
        lineHeight = 14.sp,
    ),
    caption = TextStyle(
        color = AppColors.accentText,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFamily,
        lineHeight = 21.sp,
    ),
)

/**
 * Inter Medium at 14sp on 20sp lines; captionStyle is the same style without a line height.
 */
val Typography.subtitleStyle: TextStyle
    @Composable get() = TextStyle(
        color = AppColors.primaryText,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = interFamily,
        lineHeight = 20.sp,
    )

val Typography.captionStyle: TextStyle
    @Composable get() = TextStyle(
        color = AppColors.primaryText,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = interFamily,
    )

/**
 * Returns a SpanStyle, which holds character settings but no line height, so it styles a span
 * within an AnnotatedString rather than a paragraph.
 */
val Typography.buttonStyle: SpanStyle
    @Composable get() = SpanStyle(
        color = AppColors.primaryText,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFamily,
    )

/**
 * Bebas Neue Normal at 24sp; displayStyle differs only in Light weight, which selects the book
 * face.
 */
val Typography.headlineStyle: TextStyle
    @Composable get() = TextStyle(
        color = AppColors.primaryText,
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = bebasNeueFamily,
    )

/**
 * Colored AppColors.onPrimary, like h3 and overlineStyle, where most styles here use primaryText.
 */
val Typography.bodyStyle: TextStyle
    @Composable get() = TextStyle(
        color = AppColors.onPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFamily,
    )

val Typography.displayStyle: TextStyle
    @Composable get() = TextStyle(
        color = AppColors.primaryText,
        fontSize = 24.sp,
        fontWeight = FontWeight.Light,
        fontFamily = bebasNeueFamily,
    )

/**
 * Same size and weight as h4, but in primaryText with a 24sp line height.
 */
val Typography.titleStyle: TextStyle
    @Composable get() = TextStyle(
        color = AppColors.primaryText,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFamily,
        lineHeight = 24.sp,
    )

/**
 * Matches body2 except that no line height is set.
 */
val Typography.labelStyle: TextStyle
    @Composable get() = TextStyle(
        color = AppColors.primaryText,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = manropeFamily,
    )

val Typography.overlineStyle: TextStyle
    @Composable get() = TextStyle(
        color = AppColors.onPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = manropeFamily,
    )

/**
 * A 38sp line height over 32sp text gives a ratio of about 1.19.
 */
val Typography.heroStyle: TextStyle
    @Composable get() = TextStyle(
        color = AppColors.primaryText,
        fontSize = 32.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = manropeFamily,
        lineHeight = 38.sp,
    )

/**
 * Sets no color, so text takes the surrounding content color, and reads its size from
 * AppDimens.sectionFontSize.
 */
val Typography.sectionStyle: TextStyle
    @Composable get() = TextStyle(
        fontSize = AppDimens.sectionFontSize,
        fontWeight = FontWeight.Light,
        fontFamily = manropeFamily,
        lineHeight = 22.sp,
    )

/**
 * Same size, weight and line height as subtitle1, but in secondaryText with the family named
 * explicitly.
 */
val Typography.smallLabelStyle: TextStyle
    @Composable get() = TextStyle(
        color = AppColors.secondaryText,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFamily,
        lineHeight = 14.sp,
    )

/**
 * Weight is Medium; it differs from smallLabelStyle in its primaryText color and 18sp line height.
 */
val Typography.captionBoldStyle: TextStyle
    @Composable get() = TextStyle(
        color = AppColors.primaryText,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFamily,
        lineHeight = 18.sp,
    )

/**
 * Weight is Medium; it matches subtitle2 except for the primaryText color.
 */
val Typography.bodyBoldStyle: TextStyle
    @Composable get() = TextStyle(
        color = AppColors.primaryText,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFamily,
        lineHeight = 18.sp,
    )

/**
 * copy(alpha = 0.8f) replaces dimText's alpha, so the text is drawn at 80% opacity whatever alpha
 * dimText had.
 */
val Typography.mutedBodyStyle: TextStyle
    @Composable get() = TextStyle(
        color = AppColors.dimText.copy(alpha = 0.8f),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = manropeFamily,
        lineHeight = 18.sp,
    )

/**
 * Equal to titleStyle without its 24sp line height.
 */
val Typography.subheadingStyle: TextStyle
    @Composable get() = TextStyle(
        color = AppColors.primaryText,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = manropeFamily,
    )
