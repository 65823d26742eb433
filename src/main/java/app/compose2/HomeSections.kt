package app.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.AppColors
import components.AppCard
import homestate.SpeedData
import oh.mypackage.hasnoname.R

// The home list's banner and speed section, written from the home list's calls (DataUsageListItemContent).

/** The home's banner: the plan's status [message]; the premium offer (for a user who has not paid) and the data alerts. */
@Composable
fun PremiumBanner(message: String, isPremium: Boolean, onPremiumClick: kotlin.jvm.functions.Function0<Unit>, onDataAlertsClick: kotlin.jvm.functions.Function0<Unit>) {
    AppCard(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = AppColors.surface) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(message)
            Row {
                if (!isPremium) {
                    TextButton(onClick = { onPremiumClick() }) { Text(stringResource(R.string.explore_our_premium_plans)) }
                }
                TextButton(onClick = { onDataAlertsClick() }) { Text(stringResource(R.string.data_alerts)) }
            }
        }
    }
}

/** The home's speed section: the current network with its download and upload readings; a click runs [onClick]. */
@Composable
fun ScreenContent(speedData: SpeedData, onClick: () -> Unit) {
    AppCard(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick), shape = RoundedCornerShape(16.dp), color = speedData.backgroundColor) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(speedData.currentNetwork)
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                Text(stringResource(R.string.download_speed) + " " + speedData.downloadSpeedData.speed + " " + speedData.downloadSpeedData.unit)
                Text(stringResource(R.string.upload_speed) + " " + speedData.uploadSpeedData.speed + " " + speedData.uploadSpeedData.unit)
            }
        }
    }
}
