package screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.AppColors
import app.ui.content.CdmaSignalChecks
import oh.mypackage.hasnoname.R
import runtime.runComposable
import stats.UsageSummary

/** A full-width Continue button (its label read through [context]) that runs [onClick] while [enabled]. */
fun ContinueButton(context: Context, enabled: Boolean, onClick: () -> Any?, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, changed) {
        Button(onClick = { onClick() }, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
            Text(context.getString(R.string.continue1))
        }
    }

/**
 * A period's usage: its [label], the total over every network and, while [enabled], the totals of each network
 * (mobile, roaming, Wi-Fi) under it.
 */
fun DataUsageContent(summary: UsageSummary, enabled: Boolean, label: String, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, changed) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(label, color = AppColors.secondaryText, fontSize = 12.sp)
            Text(summary.totalData, color = AppColors.primaryText, fontSize = 24.sp)
            if (enabled) CdmaSignalChecks.NetworkTotals(summary)
        }
    }
