package mc

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.Modifier
import runtime.runComposable

/** R8's holder of app composables; only the members the code calls. */
object l1_2 {
    /** The mark under a picker's option: selected when [name] is the current [selection]. */
    @JvmStatic
    fun J(name: String, enabled: Boolean, selection: String, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) {
            RadioButton(selected = name == selection, onClick = null, modifier = Modifier.semantics { contentDescription = name }, enabled = enabled)
        }
}
