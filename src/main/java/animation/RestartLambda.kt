package animation

import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import style.PickerStyle
import weekday.WeekdayLabel

/** A restart lambda; kind 12 recomposes the date picker's weekday cell (com.google.gson.internal.h). */
class RestartLambda(private val first: Any?, private val second: Any?, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            12 -> com.google.gson.internal.h(first as PickerStyle, second as WeekdayLabel, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
