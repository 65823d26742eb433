package app.dataplan

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import runtime.runComposable

/**
 * The home section button's content: its title [titleRes] in [color] (a packed colour), as showSection hands
 * HomeScaffoldContent a title and a colour.
 */
class ChatSession(val titleRes: Int, val color: Long) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Text(stringResource(titleRes), color = Color(color.toULong()))
    }
}
