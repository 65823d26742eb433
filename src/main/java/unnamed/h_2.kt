package unnamed

import androidx.compose.runtime.MutableState
import app.date.CustomDate
import app.dataplan2.ZenvoZaAppsViewModel
import app.plan.AddOrEditDataPlanScreenState
import app.plan.OnNonRecurringPlanDaysChange

/**
 * The plan sheet's end-date confirm for a one-off plan, the date picked as year, month and day: the
 * date becomes the plan's end (OnNonRecurringPlanDaysChange, its start kept), the start-date picker
 * shows again next time ([visibleState]) and the sheet closes.
 */
class h_2(
    private val viewModel: Any?,
    private val state: Any?,
    private val onClose: Any?,
    private val visibleState: Any?,
) : (Int, Int, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(year: Int, month: Int, day: Int) {
        val form = state as AddOrEditDataPlanScreenState
        (viewModel as ZenvoZaAppsViewModel).reduce(
            OnNonRecurringPlanDaysChange(form.nonRecurringPlanData.planStartDate, CustomDate(day = day, month = month, year = year))
        )
        (visibleState as MutableState<Boolean>).value = true
        (onClose as () -> Any?).invoke()
    }
}
