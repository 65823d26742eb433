/*
 * Keeps every ValuePicker argument in a field so that invoke can replay the same call with the
 * composer it is given.
 */
package app.floatingwindow.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ui.ValuePicker

// Re-invokes ValuePicker on recomposition with the captured arguments.
class ActionLambda(
    val value: Long,
    val index: Int,
    val onClick: () -> Unit,
    val onChange: Function1<*, *>,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; the stored flags are forwarded with their lowest bit
        // set.
        ValuePicker(value, index, onClick, onChange, composer, updateChangedFlags(changed or 1), defaults)
    }
}
