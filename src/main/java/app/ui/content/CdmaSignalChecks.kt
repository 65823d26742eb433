package app.ui.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.AppColors
import app.resources.ShimmerTypography
import app.resources.captionStyle
import oh.mypackage.hasnoname.R
import runtime.runComposable

/** The app-usage screen's pieces R8 gathered under this name; only the members the code calls. */
object CdmaSignalChecks {
    /**
     * One row of the app's details: the title over its text, the info icon at the end when
     * showAppInfoIcon (the row that opens the app's info), and a divider under it when showAppDivider
     * (the last row of a group).
     */
    @Composable
    fun InfoRow(titleRes: Int, text: String, showAppInfoIcon: Boolean = true, showAppDivider: Boolean = false) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(titleRes), style = ShimmerTypography.sectionStyle(MaterialTheme.typography))
                Spacer(modifier = Modifier.height(2.dp))
                Text(text = text, style = MaterialTheme.typography.captionStyle())
            }
            if (showAppInfoIcon) {
                Icon(painterResource(R.drawable.icon_info), contentDescription = null, tint = AppColors.iconTint)
            }
        }
        if (showAppDivider) HorizontalDivider(color = AppColors.divider)
    }

    /** InfoRow from lowered code: bits 2 and 3 of [defaults] leave the icon and divider flags at their defaults. */
    @JvmStatic
    @JvmName("InfoRowLowered")
    fun InfoRow(
        titleRes: Int, text: String, showAppInfoIcon: Boolean, showAppDivider: Boolean,
        composer: Composer, changed: Int, defaults: Int
    ) = runComposable(composer, changed) {
        InfoRow(
            titleRes, text,
            if (defaults and 4 != 0) true else showAppInfoIcon,
            if (defaults and 8 != 0) false else showAppDivider
        )
    }
}
