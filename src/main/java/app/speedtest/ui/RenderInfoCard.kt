package app.speedtest.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import oh.mypackage.hasnoname.R

/**
 * A bordered, rounded info row: an info icon and [label], in [contentColor] on [background] (packed
 * Compose colours). Sizes are in dp. [labelStyle] 0 takes the body style, any other value the
 * label style. [changed] and [mask] are the flags InfoCard carries; the runtime tracks this call's
 * changes itself, so they are not read.
 */
@Composable
fun renderInfoCard(
    paddingStart: Float,
    paddingTop: Float,
    label: String,
    labelStyle: Int,
    iconSize: Float,
    iconPadding: Float,
    background: Long,
    contentColor: Long,
    borderWidth: Float,
    cornerRadius: Float,
    changed: Int,
    mask: Int,
) {
    val shape = RoundedCornerShape(cornerRadius.dp)
    val color = Color(contentColor.toULong())
    Row(
        modifier = Modifier
            .padding(start = paddingStart.dp, top = paddingTop.dp)
            .border(borderWidth.dp, color, shape)
            .background(Color(background.toULong()), shape)
            .padding(iconPadding.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_info),
            contentDescription = null,
            modifier = Modifier.padding(end = iconPadding.dp).size(iconSize.dp),
            tint = color,
        )
        Text(
            label,
            color = color,
            style = if (labelStyle == 0) MaterialTheme.typography.bodyMedium else MaterialTheme.typography.labelLarge,
        )
    }
}
