package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.compose2.ActionButton
import app.compose2.Info
import app.resources.AppColors
import java.text.DateFormatSymbols
import oh.mypackage.hasnoname.R
import runtime.runComposable
import theme.ContentPadding

/**
 * The plan sheet's weekly start-day picker, lowered: its help line with a close
 * that runs [onDismiss], one toggle per day of the week (Calendar's 1 Sunday to 7 Saturday) with
 * [value] on, and the button in [color] (packed) that hands the day that is on to [onConfirm]. Dismissing picks nothing.
 */
fun renderToggleSwitch(
    color: Long,
    value: Int,
    onDismiss: Function0<*>,
    onConfirm: (Int) -> kotlin.Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer, changed) {
    val background = Color(color.toULong())
    val selected = remember(value) { mutableIntStateOf(value) }
    val names = DateFormatSymbols.getInstance().shortWeekdays
    Column(modifier = Modifier.fillMaxWidth()) {
        Info(R.string.edit_pack_validity) { onDismiss() }
        Row(modifier = Modifier.fillMaxWidth().padding(ContentPadding), horizontalArrangement = Arrangement.SpaceBetween) {
            for (day in 1..7) {
                val on = selected.intValue == day
                Box(
                    modifier = Modifier.size(40.dp).clip(CircleShape)
                        .background(if (on) AppColors.primary else AppColors.backgroundLight)
                        .clickable(role = Role.Switch) { selected.intValue = day },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(names[day], color = if (on) AppColors.onPrimary else AppColors.primaryText)
                }
            }
        }
        Column(modifier = Modifier.padding(ContentPadding)) {
            ActionButton(R.string.set_cycle, background) { onConfirm(selected.intValue) }
        }
    }
}
