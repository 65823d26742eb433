/*
 * Stores the arguments of a ContentDialog call so that invoke can reissue it with the composer it
 * is given.
 */
package app.floatingwindow.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import dialogs.ContentDialog

// Re-invokes ContentDialog on recomposition with the captured arguments.
class ListContentLambda(
    val value: Long,
    val content: Function2<*, *, *>,
    val first: Int,
    val second: Int,
    val onDismiss: () -> Unit,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; the stored flags get their lowest bit set, and defaults
        // are forwarded unchanged.
        ContentDialog(value, content, first, second, onDismiss, composer, updateChangedFlags(changed or 1), defaults)
    }
}
