package helpers

import runtime.Composer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import oh.mypackage.hasnoname.R
import runtime.runComposable

/** Library calls as lowered code makes them (library members; the app's own are marked below). */
object Helpers {
    /** stringResource(id) */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = utils.stringResource(id, composer)

    /** Float's coerceAtMost */
    @JvmStatic
    fun coerceAtMost(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)

    /** Int's coerceIn */
    @JvmStatic
    fun coerceIn(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)

    // app members (CS)

    /** The splash's error dialog: something went wrong; it stays until the splash goes on. */
    @JvmStatic
    fun ErrorDialog(composer: Composer, changed: Int) = runComposable(composer, changed) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            text = { Text(stringResource(R.string.something_went_wrong)) },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        )
    }
}
