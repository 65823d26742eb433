package result

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.AppColors
import app.screens.ComposeScreens
import buttons.Buttons
import floatingwindow.BackClickCallback
import floatingwindow.FloatingWindowScreenState
import floatingwindow.FloatingWindowViewModel
import floatingwindow.ServiceStatusChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.feature.menu.floatingwindow.FloatingWindowService
import runtime.Composer
import runtime.runComposable

/**
 * The floating-window screen's settings: the settings card, the background and text colour rows (each opens the
 * colour picker for its colour) and the start/stop button. Starting needs the overlay permission: with it the
 * service starts with the picked colours; without it the permission sheet opens.
 */
@OptIn(ExperimentalMaterialApi::class)
class FloatingSettingsContent(
    private val value: FloatingWindowScreenState,
    private val context: Context?,
    private val viewModel: FloatingWindowViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) { Content() }

    @Composable
    private fun Content() {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            ComposeScreens.SettingsCard(null, currentComposer, 0, 1)
            ComposeScreens.ColorSettingRow(
                R.string.window_background_color_description, R.string.window_background_color,
                value.backgroundColorHexCode!!, BackClickCallback(viewModel, 0), currentComposer, 0,
            )
            ComposeScreens.ColorSettingRow(
                R.string.window_text_color_description, R.string.window_text_color,
                value.textColorHexCode!!, BackClickCallback(viewModel, 1), currentComposer, 0,
            )
            Spacer(Modifier.height(8.dp))
            if (value.isServiceRunning) {
                Buttons.PrimaryButton(R.string.stop_floating_window, 0, 0, AppColors.accent, currentComposer) { stop() }
            } else {
                Buttons.PrimaryButton(R.string.start_floating_window, 0, 0, AppColors.accent, currentComposer) { start() }
            }
        }
    }

    private fun start() {
        val context = context!!
        if (Settings.canDrawOverlays(context)) {
            viewModel.handleEvent(ServiceStatusChange(true))
            ComposeScreens.startFloatingService(context, value.backgroundColorHexCode, value.textColorHexCode)
        } else {
            scope.launch { sheetState.show() }
        }
    }

    private fun stop() {
        context!!.stopService(Intent(context, FloatingWindowService::class.java))
        viewModel.handleEvent(ServiceStatusChange(false))
    }
}
