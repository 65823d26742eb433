/*
 * Shows a fixed onboarding info block: a header row with an accent-tinted icon and a short label,
 * then two paragraphs of explanatory text. Every string is fetched through
 * AppUtils.getStringResource, and the composable holds no state and takes no callbacks, so it only
 * renders.
 */
package app.onboarding2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.AppColors
import app.resources.ShimmerTypography
import app.resources.scaledFontSize
import app.util.AppUtils
import oh.mypackage.hasnoname.R

@Composable
fun InfoScreenContent() {
    // Padding is 12dp horizontally and 32dp vertically, and spacedBy(12.dp) puts gaps only between
    // children, so the three children get two 12dp gaps.
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes screen readers skip the icon, leaving the label
            // beside it to carry the meaning.
            Icon(
                painter = painterResource(R.drawable.icon_feed),
                contentDescription = null,
                tint = AppColors.accent
            )
            Spacer(Modifier.width(2.dp))
            // The font size goes through scaledFontSize(14), but lineHeight stays fixed at 14.sp
            // and does not follow that scaling.
            Text(
                text = AppUtils.getStringResource(R.string.info),
                style = TextStyle(
                    color = AppColors.accent,
                    fontSize = MaterialTheme.typography.scaledFontSize(14),
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = ShimmerTypography.fontFamily,
                    lineHeight = 14.sp
                )
            )
        }
        Text(
            text = AppUtils.getStringResource(R.string.personalized_data_saving_tips),
            style = MaterialTheme.typography.bodyLarge
        )
        // This paragraph uses titleLarge, a larger style than the bodyLarge text above it.
        Text(
            text = AppUtils.getStringResource(R.string.we_use_android_usage_access_permission),
            style = MaterialTheme.typography.titleLarge
        )
    }
}
