package gh

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import runtime.loweredAs
import runtime.runComposable

/** R8's holder of library and app composables; only the members the code calls. */
object a_2 {
    private val string: @Composable (Int) -> String = { id -> stringResource(id) }

    /** stringResource(id), with the lowered caller's composer. */
    @JvmStatic
    fun Q1(id: Int, composer: Composer): String = loweredAs<(Int, Composer, Int) -> String>(string).invoke(id, composer, 0)

    /**
     * A picker's option: its number over its label; a click picks it ([onSelect] gets the number).
     * Bit 0 of [defaults] stands for the modifier's default.
     */
    @JvmStatic
    fun M(modifier: Modifier?, label: String, number: Int, onSelect: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) {
            Column((if (defaults and 1 != 0) Modifier else modifier!!).clickable { onSelect(number) }) {
                Text(number.toString())
                Text(label)
            }
        }
}
