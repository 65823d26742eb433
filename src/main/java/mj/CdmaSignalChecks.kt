package mj

import android.content.Context
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * The base of the data plan form's events (app.plan.On*Change), which the form's reducer receives.
 * Its companion is the coroutine-scope factory start-up reaches under this name (scope.CdmaSignalChecks).
 */
abstract class CdmaSignalChecks {
    companion object {
        @JvmStatic
        fun createScope(context: CoroutineContext): CoroutineScope = scope.CdmaSignalChecks.createScope(context)

        /** Starts the Mobile Ads SDK (the launcher activity calls it under this name, before and after consent). */
        @JvmStatic
        fun initialize(context: Context) {
            MobileAds.initialize(context)
        }

        /**
         * A content of no arguments (unnamed.ComposableDispatchLambda kind 3 restarts it): beside the plan form's
         * events, the form's title.
         */
        @JvmStatic
        fun SignalChecksContent(composer: androidx.compose.runtime.Composer, changed: Int) = runtime.runComposable(composer, changed) {
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(oh.mypackage.hasnoname.R.string.set_your_data_plan))
        }
    }
}
