/*
 * Runs one of two splash steps when invoked, chosen by switchIndex: index 0 logs remote-config
 * completion and launches DisplayModelContinuation on the view model's scope using the main
 * dispatcher.
 */
package app.splash

import android.util.Log
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineLauncher
import dispatch.MainDispatcherProvider
import eventloop.CoroutineDispatchers

internal class RemoteConfigLambda(
    private val viewModel: SplashViewModel,
    private val switchIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (this.switchIndex) {
            0 -> {
                Log.d("SplashScreen", "Firebase RC Complete()")
                val scope = this.viewModel.viewModelScope
                // Loads the dispatchers holder before the main dispatcher is read
                val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
                CoroutineLauncher.launch(
                    scope, MainDispatcherProvider.dispatcher, null, DisplayModelContinuation(this.viewModel, null), 2,
                )
            }

            else -> {
                // Any index other than 0 sets the ad-complete flag first, so checkSplashAdComplete
                // already sees it as true.
                this.viewModel.isAdComplete.value = true
                this.viewModel.checkSplashAdComplete()
            }
        }
    }
}
