package planhistory

import android.content.Context
import app.screens.ComposeScreens
import navigation.NavController
import runtime.Composer
import runtime.updateChangedFlags

/** Restarts the plan screen with its arguments. */
class PlanScreenRestart(
    private val navController: NavController,
    private val titleSize: Float,
    private val context: Context?,
    private val planId: String?,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlag: Int) =
        ComposeScreens.DataPlanScreen(navController, titleSize, context, planId, composer, updateChangedFlags(changed or 1), defaults)
}
