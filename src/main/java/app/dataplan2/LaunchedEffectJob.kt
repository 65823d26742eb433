/*
 * Runs the screen's startup work in a fixed order. It launches the premium-status check on the IO
 * dispatcher inside viewModelScope without waiting for it. It then suspends until plan details are
 * loaded on the Default dispatcher. Only after that does it start collecting the view model's
 * limiter.
 */
package app.dataplan2

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LaunchedEffectJob(
    private val config: ZenvoZaAppsViewModel,
    private val context: Context,
    private val data: String?
) {

    suspend operator fun invoke() {
        Log.d("AddOrEditDataPlan", "LaunchedEffect")
        config.viewModelScope.launch(Dispatchers.IO) {
            LoadPremiumStatusJob(
                context = context,
                config = config,
            )()
        }
        withContext(Dispatchers.Default) {
            UpdatePlanDetailsJob(
                config = config,
                context = context,
                data = data,
            )()
        }
        config.limiter.collectWith(collectLimiter(context))
    }

}
