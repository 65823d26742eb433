/*
 * Initializes the view model on an IO coroutine. It creates the preference helper and restores the
 * saved colors, with black and white as defaults. It marks the service as running only if overlay
 * permission is granted and the service flag is set.
 */
package floatingwindow

import android.content.Context
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import oh.mypackage.hasnoname.feature.menu.floatingwindow.FloatingWindowService
import prefs.SharedPrefUtil

class LaunchEffectInit(
    private val viewModel: FloatingWindowViewModel,
    private val context: Context
) {
    suspend fun run() {
        Log.d("FloatingWindowScreen", "LaunchedEffect 1")
        // Uses the application context, which outlives the screen, inside the coroutine that
        // viewModelScope keeps.
        val context = context.getApplicationContext()
        // load the saved colors off the main thread
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.sharedPrefUtil = SharedPrefUtil(context)
            viewModel.pickerState.value = viewModel.pickerState.value.copy(
                isServiceRunning = Settings.canDrawOverlays(context) && FloatingWindowService.running,
                backgroundColorHexCode = viewModel.sharedPrefUtil.getStringPref(
                    "SAVED_WINDOW_BACKGROUND1",
                    "#FF000000"
                ),
                textColorHexCode = viewModel.sharedPrefUtil.getStringPref(
                    "SAVED_TEXT_COLOR1",
                    "#FFFFFFFF"
                )
            )
        }
    }
}
