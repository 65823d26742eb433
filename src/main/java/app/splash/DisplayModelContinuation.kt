package app.splash

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation

/**
 * The remote config's completion, on the main thread (RemoteConfigLambda kind 0; completion: the continuation a
 * compiled coroutine lambda is made with, none here): the config is in, and the splash asks whether every step is done.
 */
internal class DisplayModelContinuation(
    private val viewModel: SplashViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isFirebaseRcComplete.value = true
        viewModel.checkSplashAdComplete()
    }
}

/** kotlinx.coroutines' default dispatcher under the name the remote-config step reads from the dispatchers holder. */
internal val Dispatchers.defaultDispatcher: CoroutineDispatcher get() = Dispatchers.Default
