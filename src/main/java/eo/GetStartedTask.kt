package eo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Onboarding's get started (unnamed.ActionRunner's last kind): the user is no longer new (IS_NEW_USER, which the start
 * reads to choose onboarding), then [onDone] runs on Main. [continuation] is the place lowered code gives the block's
 * continuation (null there).
 */
class GetStartedTask(
    private val viewModel: OnboardingViewModel,
    private val onDone: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferences.edit().putBoolean("IS_NEW_USER", false).apply()
        withContext(Dispatchers.Main) { onDone() }
    }
}
