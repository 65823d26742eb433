package app.calendar.picker

import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import runtime.runComposable

/**
 * A checkable dropdown item's content (its RowScope content): the check of [valueState] and the label resource held by
 * [labelState]. The other captures are the item's click's (EntryClickLambda).
 */
class EntryContentLambda(
    private val index: Int,
    private val context: Any?,
    private val valueState: MutableState<*>,
    private val labelState: MutableState<*>,
    private val menuState: Any?,
    private val list: List<*>,
    private val onItemSelected: Any?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer, changed as Int) {
            Checkbox(checked = valueState.value as Boolean, onCheckedChange = null)
            Text(stringResource(labelState.value as Int))
        }
        return Unit
    }
}
