package j2

import app.dataplan2.ZenvoZaAppsViewModel
import plan.OnWeeklyStartDayChange

/**
 * R8's merged app lambda over one int; [kind] picks the body. The code builds kind 19 only: the plan
 * sheet's weekly start-day confirm, which hands the picked day of the week to the plan form
 * (OnWeeklyStartDayChange) and then closes the sheet.
 */
class l1_2(private val kind: Int, private val viewModel: Any?, private val onClose: Any?) : (Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(day: Int) {
        when (kind) {
            19 -> {
                (viewModel as ZenvoZaAppsViewModel).reduce(OnWeeklyStartDayChange(day))
                (onClose as () -> Any?).invoke()
            }
        }
    }
}
