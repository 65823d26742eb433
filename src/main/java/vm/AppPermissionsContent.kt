/*
 * Renders the body of the permissions card: a label, an 8 dp gap, and the whole
 * state.appPermissions string in one full-width text, followed by a spacer of padding dp after the
 * column. The text is shown exactly as given, one permission per line, so an empty string leaves
 * only the label.
 */
package vm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.AppColors
import app.resources.ShimmerTypography
import oh.mypackage.hasnoname.R

@Composable
fun AppPermissionsContent(padding: Float, state: AppInfoScreenState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.cardBackground)
            .padding(horizontal = 12.dp, vertical = 10.dp)
    ) {
        Text(
            text = stringResource(id = R.string.app_permissions),
            style = ShimmerTypography.smallLabelStyle(MaterialTheme.typography)
        )
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.dp))
        // The 20 sp line height spaces the newline-separated entries; each entry ends with a
        // newline, so the text also ends with an empty line.
        Text(
            text = state.appPermissions,
            modifier = Modifier.fillMaxWidth(),
            style = ShimmerTypography.captionBoldStyle(MaterialTheme.typography).copy(lineHeight = 20.sp)
        )
    }
    androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(padding.dp))
}
