package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.NetworkSelection
import app.model.UiState
import app.resources.AppColors
import oh.mypackage.hasnoname.R

/**
 * The usage filter sheet's dialog: the networks to count (mobile, roaming, Wi-Fi), a switch each, as [state] has them;
 * Done hands the selection (with the state's range and date) and the state's label to [onApply].
 */
@Composable
fun DateFilterDialog(modifier: Modifier, cornerRadius: Float, state: UiState?, onApply: (NetworkSelection?, String?) -> Unit) {
    val selection = state?.networkSelection ?: return
    val toggles = remember(selection) { mutableStateListOf(*selection.toggles.map { it.copy() }.toTypedArray()) }
    Column(
        modifier.fillMaxWidth().background(AppColors.background, RoundedCornerShape(cornerRadius.dp)).padding(16.dp)
    ) {
        toggles.forEachIndexed { index, toggle ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(toggle.resId), Modifier.weight(1f), color = AppColors.primaryText)
                Switch(checked = toggle.enabled, onCheckedChange = { toggles[index] = toggle.copy(enabled = it) })
            }
        }
        TextButton(onClick = { onApply(selection.copy(toggles = toggles.toList()), state.selectionLabel) }, Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.done), color = AppColors.accent)
        }
    }
}
