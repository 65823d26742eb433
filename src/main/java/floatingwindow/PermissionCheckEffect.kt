package floatingwindow

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import oh.mypackage.hasnoname.feature.menu.floatingwindow.FloatingWindowService
import screens.startFloatingService
import state.ReadOnlyState

// Check permission when the screen resumes, and start the service or update its status accordingly
class PermissionCheckEffect(
    private val viewModel: FloatingWindowViewModel,
    private val context: Context,
    private val myCurrentState: FloatingWindowScreenState,
    private val lifecycleState: ReadOnlyState<Lifecycle.State>
) {
    /**
     * Acts only on RESUMED; every other lifecycle state does nothing.
     */
    suspend fun run() {
        when (lifecycleState.value) {
            Lifecycle.State.RESUMED -> {
                // When the flag is set, this resume decides whether to start the service.
                if (viewModel.overlayPermissionFlow.value) {
                    if (Settings.canDrawOverlays(context)) {
                        // permission granted, so mark the service as running and start it
                        viewModel.handleEvent(ServiceStatusChange(true))
                        // Colors come from the state captured at construction, which may be older
                        // than pickerState.
                        startFloatingService(
                            context,
                            backgroundColorHashString = myCurrentState.backgroundColorHexCode,
                            textColorHashString = myCurrentState.textColorHexCode
                        )
                    } else {
                        // permission denied or revoked
                        viewModel.handleEvent(ServiceStatusChange(false))
                    }
                    // The flag is cleared whatever the outcome, so one flag triggers one start
                    // attempt.
                    viewModel.overlayPermission.value = false
                } else {
                    //just update the service status state
                    val stateChanged = Settings.canDrawOverlays(context) && FloatingWindowService.running
                    viewModel.handleEvent(ServiceStatusChange(stateChanged))
                }
            }
            else -> {}
        }
    }
}
