package app.compose.internal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose2.ActionButton
import runtime.runComposable

/**
 * DataPlanButton's card content: the icon [iconRes] when there is one, and, when [show], the button
 * labelled [textRes] in [color] (a packed colour) that runs [onClick].
 */
class p2_2(
    private val onClick: Function0<*>,
    private val iconRes: Int?,
    private val textRes: Int,
    private val color: Long,
    private val show: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (iconRes != null) {
                Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(48.dp))
            }
            if (show) {
                ActionButton(textRes, Color(color.toULong())) { onClick() }
            }
        }
    }
}
