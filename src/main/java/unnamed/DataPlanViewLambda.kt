/*
 * Suspend lambda run when the data plan screen is viewed: it logs the view event, starts a
 * premium-status coroutine on the view model's scope and clears the pending flag.
 */
package unnamed

import analytics.Analytics
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.flow.PlanViewModel
import app.flow.PremiumStatusCoroutine
import eventloop.o0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.DataPlanFlags

class DataPlanViewLambda(
    val context: Context,
    val viewModel: PlanViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val eventName = "data_plan_viewed"
        Analytics.logEvent(context, eventName, null)
        val context2 = context.applicationContext
        // launch returns at once, so pending is cleared before the coroutine finishes. The
        // coroutine is given the application context because it runs in viewModelScope.
        viewModel.viewModelScope.launch(o0_2.b, block = { PremiumStatusCoroutine(context2, viewModel).invoke() })
        DataPlanFlags.pending = false
    }
}
