package animation

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import app.screens.ComposeScreens
import app.usage.UsageAngles
import runtime.updateChangedFlags
import style.PickerStyle
import weekday.WeekdayLabel

/**
 * A restart lambda; kind 12 recomposes the date picker's weekday cell (com.google.gson.internal.h), kind 13 an app's
 * usage row (ComposeScreens.AppUsageRow; [first] holds its arguments and its defaults).
 */
class RestartLambda(private val first: Any?, private val second: Any?, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    /** AppUsageRow's restart, with the row's arguments. */
    constructor(
        icon: Drawable?, appName: String?, usage: String?, percentage: String?, details: String?, segments: UsageAngles,
        onClick: () -> Unit, changed: Int, defaults: Int,
    ) : this(arrayOf(icon, appName, usage, percentage, details, segments, onClick, defaults), null, changed, 13)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            12 -> com.google.gson.internal.h(first as PickerStyle, second as WeekdayLabel, composer, updateChangedFlags(changed or 1))
            13 -> {
                val row = first as Array<Any?>
                ComposeScreens.AppUsageRow(
                    row[0] as Drawable?, row[1] as String?, row[2] as String?, row[3] as String?, row[4] as String?,
                    row[5] as UsageAngles, row[6] as () -> Unit, composer, updateChangedFlags(changed or 1), row[7] as Int,
                )
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
