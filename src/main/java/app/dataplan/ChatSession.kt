package app.dataplan

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import runtime.runComposable

/** The home icon button's content: the drawable [iconRes] tinted with [tint] (a packed colour). */
class ChatSession(val iconRes: Int, val tint: Long) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Icon(painterResource(iconRes), contentDescription = null, tint = Color(tint.toULong()))
    }
}
