package app.dataplan

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose2.DataUsageScreen
import app.compose2.showPersonalizedTipsDialog
import app.content.AppNavController
import app.core.CdmaSignalChecks

// kind picks the screen; target is the navigation controller or, for the tips dialog, its callback
@Composable
fun DispatchingComposable(
    kind: Int,
    context: Context,
    spacing: Float,
    target: Any?,
) {
    // The casts are checked at run time and throw if target has the wrong type or is null.
    when (kind) {
        0 -> {
            DataUsageScreen(target as AppNavController, context, spacing, currentComposer, 0, 0)
        }
        1 -> {
            CdmaSignalChecks.showCdmaChecks(target as AppNavController, context, spacing)
        }
        else -> {
            // Only the Function1 type is checked here. The Boolean parameter is not verified.
            showPersonalizedTipsDialog(context, spacing, target as (Boolean) -> Unit)
        }
    }
}
