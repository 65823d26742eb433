package app.dataplan2

import android.content.Context
import android.widget.Toast
import app.core.Callback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import premium.PremiumFlags

// The plan form's steps that its jobs run on the main thread.

/** The plan is stored: the form hands over to its caller. */
internal fun completeSave(onComplete: Callback) {
    onComplete()
}

/** The saving delay is over: the loading state goes and the form hands over to its caller. */
internal fun finishSaving(config: ZenvoZaAppsViewModel, onComplete: Callback) {
    config.uiState.value = config.uiState.value.copy(showAdLoading = false)
    onComplete()
}

/** The premium flag billing keeps for this process, when the cached one says not premium. */
internal fun checkPremium(config: ZenvoZaAppsViewModel) {
    config.loadingState.value = PremiumFlags.isPremiumUser
}

/** Each message the form's limiter sends is shown as a toast. */
internal fun collectLimiter(context: Context): FlowCollector<Any> = FlowCollector { message ->
    Toast.makeText(context, message.toString(), Toast.LENGTH_SHORT).show()
}

/** Flow.collect under the name the form's jobs use. */
internal suspend fun <T> Flow<T>.collectWith(collector: FlowCollector<T>) = collect(collector)
