package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.AppColors
import app.resources.AppDimens
import app.resources.ShimmerTypography
import app.resources.manropeFamily
import app.resources.typography
import app.resources.headingStyle as m3HeadingStyle
import app.resources.bodyStyle as m2BodyStyle
import app.resources.labelStyle as m2LabelStyle
import app.resources.titleStyle as m2TitleStyle

/*
 * The theme's colours, paddings and text styles under the names the screens give them. Where the app's
 * own set in app.resources holds the same thing, the name here forwards to it; like those, the text
 * styles ignore the typography they are read from.
 */

/** The date picker's red (the selected day) and its dark header text. */
val Alizarin = Color(0xFFE74C3C)
val PrimaryDark = Color(0xFF16181D)
/** The picker sheets' colour: the date picker's picked day and the sheets' confirm button. */
val BACKGROUND = AppColors.primary
val ContentPadding = AppDimens.horizontalPadding
val PaddingMedium = 12.dp
val PaddingLarge = 16.dp

/** Cards: background, the footer strip under a card's body, corners, and the colour of a card's shadow. */
val CardBackground = AppColors.cardBackground
val CardFooterBackground = AppColors.background
val CardCornerRadius = AppDimens.cardCornerRadius
val CardColor = AppColors.shadow

/** A small label beside its icon (the accent), in the app's family. */
val LabelColor = AppColors.accent
val AppFontFamily = ShimmerTypography.fontFamily

/** The usage card: its usage bar's colour and the space above and below the divider under it. */
val UsageIndicatorColor = AppColors.primary
val DividerSpacing = 12.dp

val ColorScheme.dividerColor: Color
    get() = AppColors.divider

val Typography.textStyleTitle: TextStyle
    @Composable get() = typography.m2TitleStyle

val Typography.textStyleHeading3: TextStyle
    @Composable get() = TextStyle(
        color = AppColors.primaryText,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = manropeFamily,
        lineHeight = 24.sp,
    )

@Composable
fun Typography.titleStyle(): TextStyle = typography.m2TitleStyle

@Composable
fun Typography.labelStyle(): TextStyle = typography.m2LabelStyle

/** Text typed into a field. */
@Composable
fun Typography.inputStyle(): TextStyle = TextStyle(
    color = AppColors.primaryText,
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = manropeFamily,
)

@Composable
fun androidx.compose.material.Typography.headingStyle(): TextStyle =
    androidx.compose.material3.MaterialTheme.typography.m3HeadingStyle()

@Composable
fun androidx.compose.material.Typography.bodyStyle(): TextStyle = m2BodyStyle

/** The plan card's used and remaining amounts, and the small text under them. */
val designsystem.AppTypography.amount: TextStyle
    get() = TextStyle(color = AppColors.primaryText, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = manropeFamily)

val designsystem.AppTypography.caption: TextStyle
    get() = TextStyle(color = AppColors.secondaryText, fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = manropeFamily)
