/*
 * Lays out one lazy-list item for the app info screen: a top bar, the details from
 * state.appDetails, and then a rounded card with the permissions text, with spacers of padding dp
 * between them. It only reads state and the dialog flag, so a change to either recomposes it.
 */
package vm

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.AppColors
import app.resources.AppDimens
import m5.c0_2
import oh.mypackage.hasnoname.R
import app.compose2.renderTopBarWithBack
import app.screens.BackgroundScaffold

@Composable
fun LazyItemScope.AppInfoItem(
    padding: Float,
    state: AppInfoScreenState,
    infoDialogVisible: MutableState<Boolean>,
    navigator: c0_2
) {
    // The bar gets the flag's current value and a ResetInfoDialogAction that holds the same
    // MutableState, so invoking the action sets the flag to false and recomposes this item.
    renderTopBarWithBack(
        infoDialogVisible.value,
        stringResource(id = R.string.app_info),
        ResetInfoDialogAction(navigator, dialogVisible = infoDialogVisible)
    )
    androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(padding.dp))
    BackgroundScaffold(appDetails = state.appDetails)
    androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(padding.dp))
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp),
        shape = RoundedCornerShape(AppDimens.cornerRadius),
        color = AppColors.cardBackground
    ) {
        AppPermissionsContent(padding, state)
    }
}
