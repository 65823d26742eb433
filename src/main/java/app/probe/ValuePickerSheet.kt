package app.probe

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose2.ActionButton
import app.compose2.Info
import app.settings.MinuteGap
import app.state.PickerConfig
import app.viewmodel.TimePicker
import app.wheel.CdmaSignalChecks
import k0.v2_2
import oh.mypackage.hasnoname.R
import runtime.loweredAs
import runtime.runComposable
import theme.ContentPadding

/**
 * The plan sheet's daily start-time picker, lowered: its help line with a close
 * that runs [onDismiss], the wheel time picker set to [hour]:[minute], and the button that hands the
 * picked hour and minute to [onConfirm], in [color] (packed). Dismissing picks nothing.
 */
fun ValuePickerSheet(
    color: Long,
    onConfirm: (Int, Int) -> Unit,
    hour: Int,
    minute: Int,
    onDismiss: Function0<*>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer, changed) {
    val background = Color(color.toULong())
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Info(R.string.edit_pack_validity) { onDismiss() }
        val picker: TimePicker = viewModel()
        val setButton: @Composable () -> Unit = {
            Column(modifier = Modifier.padding(ContentPadding)) {
                ActionButton(R.string.set_cycle, background) {
                    val picked = picker.uiState.d()
                    if (picked != null) onConfirm(picked.hourIndex, picked.minuteIndex * MinuteGap.ONE.gap)
                }
            }
        }
        CdmaSignalChecks.TimePickerContent(
            null, loweredAs(setButton), true, MinuteGap.ONE, v2_2(hour, minute), PickerConfig(), 0, currentComposer, 0, 1,
        )
    }
}
