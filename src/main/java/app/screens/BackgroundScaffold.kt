package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import app.resources.AppColors
import app.resources.AppDimens
import app.resources.ShimmerTypography
import app.resources.captionStyle
import lm.AppDetails

/**
 * An app's header on the card background: its icon, then its name over its version. No icon is drawn
 * when it could not be loaded.
 */
@Composable
fun BackgroundScaffold(appDetails: AppDetails) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.cardBackground, RoundedCornerShape(AppDimens.cornerRadius))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val icon = appDetails.appIcon
        if (icon != null) {
            // Drawn at the header's icon size: an icon need not have an intrinsic size of its own.
            val side = with(LocalDensity.current) { 48.dp.roundToPx() }
            val bitmap = remember(icon, side) { icon.toBitmap(side, side).asImageBitmap() }
            Image(
                bitmap = bitmap,
                contentDescription = appDetails.appName,
                modifier = Modifier.size(48.dp).clip(RoundedCornerShape(AppDimens.cornerRadius))
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
        Column {
            Text(text = appDetails.appName, style = ShimmerTypography.sectionStyle(MaterialTheme.typography))
            Text(text = appDetails.appVersion, style = MaterialTheme.typography.captionStyle())
        }
    }
}
