package animation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.AppColors
import app.resources.manropeFamily
import model.SettingsModel
import oh.mypackage.hasnoname.R
import runtime.Composer
import runtime.runComposable
import ui.ListItem

/**
 * The contents of two of the screens' surfaces: kind 18 a settings card's title and the line under it ([model], a
 * SettingsModel); kind 19 a plan's details card ([model], the plan's summary): its type and validity, then what is
 * used and what remains.
 */
class SurfaceContent(private val model: Any?, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        when (kind) {
            18 -> SettingsContent(model as SettingsModel)
            else -> PlanDetails(model as ListItem)
        }
    }

    @Composable
    private fun SettingsContent(settings: SettingsModel) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(settings.titleRes), color = AppColors.primaryText, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = manropeFamily)
            Text(stringResource(settings.subtitleRes), color = AppColors.secondaryText, fontSize = 12.sp, fontFamily = manropeFamily)
        }
    }

    @Composable
    private fun PlanDetails(plan: ListItem) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(plan.planType, color = AppColors.primaryText, fontSize = 14.sp, fontFamily = manropeFamily)
                Text(plan.dataLimit + plan.validity, color = AppColors.primaryText, fontSize = 14.sp, fontFamily = manropeFamily)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.used) + " " + plan.totalDataUsed, color = AppColors.secondaryText, fontSize = 12.sp, fontFamily = manropeFamily)
                Text(stringResource(R.string.remaining) + " " + plan.remainingData, color = AppColors.secondaryText, fontSize = 12.sp, fontFamily = manropeFamily)
            }
        }
    }
}
