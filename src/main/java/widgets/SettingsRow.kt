package widgets

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import runtime.runComposable

/**
 * A settings row as lowered code draws it (app.feedback.ui.FeedbackContentLambda restarts it): the title [titleRes]
 * in [color] (packed), a click on the row runs [onClick], and its switch shows [checked] and hands a change to
 * [onChange].
 */
@Suppress("UNCHECKED_CAST")
fun SettingsRow(
    titleRes: Int, color: Long, context: Context, checked: Boolean, onClick: () -> Unit, onChange: Function1<*, *>,
    composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer, changed) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(titleRes), Modifier.weight(1f), color = Color(color.toULong()))
        Switch(checked, onCheckedChange = { (onChange as (Boolean) -> Any?)(it) })
    }
}
