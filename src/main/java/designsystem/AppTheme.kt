package designsystem

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.resources.AppColors
import app.resources.manropeFamily

/** The app's text styles as the plan card reads them (AppTheme.typography.title...). */
object AppTheme {
    val typography = AppTypography()
}

/** Plan name, the plan's size, and the unit beside it; the amounts and captions are theme.amount and theme.caption. */
class AppTypography(
    val title: TextStyle = TextStyle(color = AppColors.primaryText, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = manropeFamily),
    val headline: TextStyle = TextStyle(color = AppColors.primaryText, fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = manropeFamily),
    val label: TextStyle = TextStyle(color = AppColors.secondaryText, fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = manropeFamily),
)
