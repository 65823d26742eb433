/*
 * Coroutine body run when onboarding finishes. It first turns off the app-open flag on
 * MyApplication. It then runs OnResumeCoroutine each time the lifecycle owner reaches RESUMED.
 */
package app.onboarding

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import oh.mypackage.hasnoname.MyApplication

class OnboardingCompleteCoroutine(
    val lifecycleOwner: LifecycleOwner,
    val context: Context,
    val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MyApplication.appOpenEnabled = false
        // repeatOnLifecycle suspends until the lifecycle is destroyed. It cancels the block
        // whenever the owner drops below RESUMED and restarts it on return.
        this.lifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            OnResumeCoroutine(this.context, this.onComplete, null)
        )
    }
}
