package splash

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.splash.SplashViewModel
import app.splash.splashInitCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import model.UpdateInfo
import kotlin.coroutines.Continuation

/** The splash screen's own view-model store: its view model lives while the splash is shown. */
class SplashStoreOwner : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore = ViewModelStore()
}

/**
 * The splash steps and the update check (completion: the continuation a compiled coroutine lambda is made with; none
 * here): starts the splash's start-up (billing, remote config, the ad decision, the home data); an update or migrate
 * dialog the remote config asks for is put in [updateInfo], shown.
 */
internal class UpdateCheckEffect(
    private val viewModel: SplashViewModel,
    private val context: Context?,
    private val updateInfo: MutableState<Any?>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.splashInitCoroutine(context!!, mutableStateOf(false))
        snapshotFlow { viewModel.dialogController.content.value }.filterNotNull().collect {
            updateInfo.value = UpdateInfo(it.title, it.message, it.cta, it.link, true, it.isMigrate)
        }
    }
}

/**
 * Waits for the splash to complete (every step done and no update dialog up), then hides the error dialog, releases
 * the splash's view model and calls [onComplete]; completion as in [UpdateCheckEffect].
 */
internal class CompleteEffect(
    private val viewModel: SplashViewModel,
    private val storeOwner: SplashStoreOwner,
    private val onComplete: () -> Unit,
    private val showError: MutableState<Any?>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.adEventFlow.collect { complete ->
            if (complete) {
                showError.value = false
                storeOwner.viewModelStore.clear()
                onComplete()
            }
        }
    }
}

/** Shows the error dialog when a splash step reports that it could not go on (false); completion as in [UpdateCheckEffect]. */
internal class ErrorEffect(
    private val viewModel: SplashViewModel,
    private val showError: MutableState<Any?>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navEventFlow.collect { ok ->
            if (!ok) showError.value = true
        }
    }
}
