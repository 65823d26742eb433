package app.compose2

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.date.CalendarDate
import app.resources.AppColors
import app.resources.shimmerModifier
import com.google.gson.internal.b as datePicker
import dates.Date
import dates.DateRange
import defaults.PickerElevation
import oh.mypackage.hasnoname.R
import runtime.runComposable
import style.PickerStyle
import theme.BACKGROUND
import theme.PaddingMedium
import theme.textStyleTitle

// The components file's own pieces that stand in no other file, written from the calls it makes.

/** [modifier] under the loading shimmer (app.resources' shimmerModifier), as the usage skeleton's blocks are drawn. */
fun shimmer(modifier: Modifier): Modifier = modifier.composed { Modifier.shimmerModifier() }

/** The usage skeleton's chip: a rounded chip-sized block under the shimmer, spaced from the next one. */
fun placeholderChipModifier(modifier: Modifier): Modifier =
    shimmer(modifier.padding(end = 8.dp).width(72.dp).height(32.dp))

/** The cards' soft shadow around a 30 % rounded card (the home section's card). */
fun Modifier.cardShadowStandard(): Modifier =
    shadow(8.dp, RoundedCornerShape(30), ambientColor = AppColors.shadow, spotColor = AppColors.shadow)

/** The round arrow button that opens the data plan screen from its card. */
@Composable
fun showBigNavButton(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(48.dp),
        colors = IconButtonDefaults.iconButtonColors(containerColor = AppColors.primary, contentColor = AppColors.onPrimary),
    ) {
        Icon(painterResource(R.drawable.icon_right_arrow), contentDescription = null)
    }
}

/** A sheet's help line [helpText] with the close button that runs [onClose]. */
@Composable
fun Info(@StringRes helpText: Int, onClose: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(PaddingMedium), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(helpText), modifier = Modifier.weight(1f), style = MaterialTheme.typography.textStyleTitle)
        Icon(
            Icons.Filled.Close,
            contentDescription = stringResource(R.string.cancel),
            modifier = Modifier.clip(CircleShape).clickable(onClick = onClose),
        )
    }
}

/**
 * The date picker (the library's DatePicker, whose compiled copy is com.google.gson.internal's b) on
 * [date], within [dateRange], in [style]; a picked day goes to [onDateChange].
 */
@Composable
fun DatePickerView(onDateChange: (Date) -> Unit, date: Date, dateRange: DateRange, style: PickerStyle) {
    datePicker(null, { year, month, day -> onDateChange(Date(year, month, day)) }, date, dateRange, style, 1, currentComposer, 0, 0x21)
}

/**
 * showDatePicker as the plan sheet calls it, lowered: the colour packed in a long, the bounds as the
 * form's calendar dates and the picked date handed on as year, month and day. Bit i of [defaults]
 * stands for the default of showDatePicker's parameter i.
 */
fun PickerSheetContent(
    background: Long,
    elevationIn: Float,
    buttonText: Int,
    helpText: Int,
    startYear: Int,
    startMonth: Int,
    startDay: Int,
    onStartPick: CalendarDate?,
    onEndPick: CalendarDate?,
    onDone: (Int, Int, Int) -> Unit,
    onClose: Function0<*>,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = runComposable(composer, changed) {
    fun default(index: Int) = (defaults and (1 shl index)) != 0
    showDatePicker(
        background = if (default(0)) BACKGROUND else Color(background.toULong()),
        elevationIn = if (default(1)) PickerElevation else elevationIn,
        buttonText = if (default(2)) R.string.pick_a_start_date else buttonText,
        helpText = if (default(3)) R.string.edit_pack_validity else helpText,
        startYear = if (default(4)) 2023 else startYear,
        startMonth = if (default(5)) 0 else startMonth,
        startDay = if (default(6)) 1 else startDay,
        onStartPick = if (default(7)) null else onStartPick?.let { Date(it.year, it.month, it.day) },
        onEndPick = if (default(8)) null else onEndPick?.let { Date(it.year, it.month, it.day) },
        onDone = { picked -> onDone(picked.year, picked.month, picked.day) },
        onClose = { onClose() },
    )
}
