package mj

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import oh.mypackage.hasnoname.R
import runtime.runComposable

/** The picker sheets' composables (R8's holder of them); only the members the code calls. */
object PickerComponents {
    /**
     * A sheet's date picker opened at [selectedDateMillis], with a done button that runs [onDone] (the sheet's close).
     * Bit 0 of [defaults] stands for the modifier's default.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun DatePickerSheet(modifier: Modifier?, selectedDateMillis: Long, onDone: () -> Any?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) {
            Column((if (defaults and 1 != 0) Modifier else modifier!!).fillMaxWidth()) {
                DatePicker(rememberDatePickerState(initialSelectedDateMillis = selectedDateMillis))
                TextButton(onClick = { onDone() }) { Text(stringResource(R.string.done)) }
            }
        }

    /** A labelled value: [title] over [subtitle] over the value. */
    @JvmStatic
    fun LabeledValue(title: String, subtitle: String, composer: Composer, value: Any?) = runComposable(composer, 0) {
        Column {
            Text(title)
            Text(subtitle)
            Text(value.toString())
        }
    }
}
