package app.ui.content

import app.dataplan2.ZenvoZaAppsViewModel
import plan.OnDailyStartTimeChange

/**
 * R8's merged app lambda over two ints; [kind] picks the body. The code builds kind 21 only: the plan
 * sheet's daily start-time confirm, which hands the picked hour and minute to the plan form
 * (OnDailyStartTimeChange) and then closes the sheet.
 */
class z_2(private val kind: Int, private val viewModel: Any?, private val onClose: Any?) : (Int, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(hour: Int, minute: Int) {
        when (kind) {
            21 -> {
                (viewModel as ZenvoZaAppsViewModel).reduce(OnDailyStartTimeChange(hour, minute))
                (onClose as () -> Any?).invoke()
            }
        }
    }
}
