package app.resources

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Styles read from the Material 3 typography. Like the Material 2 extensions in
 * ShimmerTypography.kt, they ignore the receiver and name their own family.
 */
@Composable
fun Typography.headingStyle(): TextStyle = TextStyle(
    color = AppColors.primaryText,
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = manropeFamily,
    lineHeight = 28.sp,
)

@Composable
fun Typography.paragraphStyle(): TextStyle = TextStyle(
    color = AppColors.secondaryText,
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = manropeFamily,
    lineHeight = 20.sp,
)
