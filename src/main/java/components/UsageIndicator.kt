package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.resources.AppColors
import designsystem.AppTheme
import theme.caption

/**
 * The plan card's ring: [fraction] (0 to 1) of it in [color], with [value] and [label] in its
 * middle. An unlimited plan ([limited] false) shows its ring as a full track.
 */
@Composable
fun UsageIndicator(value: String, label: String, limited: Boolean, fraction: Float, color: Color) {
    Box(modifier = Modifier.size(96.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            progress = { if (limited) fraction else 0f },
            modifier = Modifier.size(96.dp),
            color = color,
            strokeWidth = 8.dp,
            trackColor = AppColors.progressTrack,
        )
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(value, style = AppTheme.typography.title)
            Text(label, style = AppTheme.typography.caption)
        }
    }
}
