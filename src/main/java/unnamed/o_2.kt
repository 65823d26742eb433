package unnamed

import androidx.compose.runtime.MutableState
import app.date.CustomDate
import app.dataplan2.ZenvoZaAppsViewModel
import app.plan.AddOrEditDataPlanScreenState
import app.plan.OnCustomDurationTypeChange
import app.plan.OnNonRecurringPlanDaysChange

/**
 * The plan sheet's confirm for a date picked as year, month and day (the same bodies as cases 3 and 4
 * of DataPlanSectionItems): [kind] 3 makes the date a one-off plan's start
 * (OnNonRecurringPlanDaysChange, its end kept) and hides the start-date picker ([third], a
 * MutableState of Boolean), so the end-date picker shows; any other kind makes the day a custom plan's
 * start day (OnCustomDurationTypeChange, its cycle kept) and runs [third], the sheet's close.
 */
class o_2(
    private val viewModel: Any?,
    private val state: Any?,
    private val third: Any?,
    private val kind: Int,
) : (Int, Int, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(year: Int, month: Int, day: Int) {
        val model = viewModel as ZenvoZaAppsViewModel
        val form = state as AddOrEditDataPlanScreenState
        if (kind == 3) {
            model.reduce(OnNonRecurringPlanDaysChange(CustomDate(day = day, month = month, year = year), form.nonRecurringPlanData.planEndDate))
            (third as MutableState<Boolean>).value = false
        } else {
            model.reduce(OnCustomDurationTypeChange(day, form.customDurationTypeData.planCycleDuration))
            (third as () -> Any?).invoke()
        }
    }
}
