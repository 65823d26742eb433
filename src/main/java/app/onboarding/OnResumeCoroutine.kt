package app.onboarding

import android.content.Context
import app.probe.ProbeUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The completion watcher's step on each resume: back from the usage-access settings, the onboarding
 * completes once usage access is granted.
 */
class OnResumeCoroutine(
    val context: Context,
    val onComplete: () -> Unit,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (ProbeUtils.hasUsageStatsPermission(this.context)) {
            this.onComplete()
        }
    }
}
