package pm

import app.dataplan2.ZenvoZaAppsViewModel
import plan.OnMonthlyStartDayChange
import plan.OnThreeMonthsStartDayChange

/**
 * The plan sheet's start-day confirm for a date picked as year, month and day: [kind] 0 hands the day
 * to a monthly plan (OnMonthlyStartDayChange), 1 to a three-monthly plan (OnThreeMonthsStartDayChange);
 * then the sheet closes.
 */
class c_2(private val viewModel: Any?, private val onClose: Any?, private val kind: Int) : (Int, Int, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(year: Int, month: Int, day: Int) {
        val model = viewModel as ZenvoZaAppsViewModel
        if (kind == 0) model.reduce(OnMonthlyStartDayChange(day)) else model.reduce(OnThreeMonthsStartDayChange(day))
        (onClose as () -> Any?).invoke()
    }
}
