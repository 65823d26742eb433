package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import runtime.runComposable
import screens.ItemModel

/** A list item as lowered code draws it. */
object ItemWidgets {
    /** The item's title, in bold when [selected]; bit 4 of [defaults] leaves the modifier empty. */
    @JvmStatic
    fun item(model: ItemModel, selected: Boolean, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) {
            Text(
                text = model.title,
                modifier = if (defaults and 4 != 0) Modifier else modifier!!,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            )
        }
}
