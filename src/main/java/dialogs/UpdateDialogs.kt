package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.window.DialogProperties
import model.UpdateInfo
import runtime.Composer
import runtime.runComposable

/** R8's holder of the splash's update dialog. */
object UpdateDialogs {
    /**
     * The update (or migrate) dialog: the remote config's title and message and its button ([UpdateInfo.cta]) running
     * [onUpdate]. It can't be dismissed: [onDismiss] (bit 1 of [defaults]: none) is only called for a dismiss request.
     */
    @JvmStatic
    fun UpdateDialog(info: UpdateInfo, onDismiss: (() -> Unit)?, onUpdate: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) {
            val dismiss = if (defaults and 0x2 != 0) null else onDismiss
            AlertDialog(
                onDismissRequest = { dismiss?.invoke() },
                confirmButton = { TextButton(onClick = onUpdate) { Text(info.cta) } },
                title = { Text(info.title) },
                text = { Text(info.message) },
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            )
        }
}
