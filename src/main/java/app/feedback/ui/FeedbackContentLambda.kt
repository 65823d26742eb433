/*
 * Stores every SettingsRow argument in a field so that invoke can replay the identical call with
 * whichever composer it receives.
 */
package app.feedback.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import widgets.SettingsRow

// Re-invokes SettingsRow on recomposition with the captured arguments.
class FeedbackContentLambda(
    val number: Int,
    val value: Long,
    val context: Context,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val onChange: Function1<*, *>,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; the stored flags get their lowest bit set, and defaults
        // pass through unchanged.
        SettingsRow(number, value, context, enabled, onClick, onChange, composer, updateChangedFlags(changed or 1), defaults)
    }
}
