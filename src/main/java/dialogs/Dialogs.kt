package dialogs

import androidx.compose.runtime.Composer
import app.screens.ComposeScreens

/** The app's dialogs under the names the plan sheet calls them by; only the members the code calls. */
object Dialogs {
    /**
     * The confirmation sheet (ComposeScreens.RemoveDataPlanSheet): [titleRes] and [messageRes], a primary button
     * that runs [onConfirm] and a secondary one (and the close) that runs [onCancel]; bits 2 and 3 of [defaults] stand
     * for the buttons' default labels.
     */
    @JvmStatic
    fun ConfirmDialog(
        titleRes: Int, messageRes: Int, primaryRes: Int, secondaryRes: Int, onConfirm: () -> Any?, onCancel: () -> Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = ComposeScreens.RemoveDataPlanSheet(titleRes, messageRes, primaryRes, secondaryRes, { onConfirm() }, { onCancel() }, composer, changed, defaults)
}
