package app.launch

import android.content.Context
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Start-up work on a background dispatcher: initializes the Mobile Ads SDK off the main thread. */
class StartupInitTask(
    private val context: Context,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MobileAds.initialize(context)
    }
}
