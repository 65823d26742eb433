/*
 * Click handler for a data plan menu item. Mode 0 logs the edit event and any other mode logs the
 * delete event. Both then set flag to false and only after that run action.
 */
package unnamed

import analytics.Analytics
import android.content.Context
import y0.n1_2

class AnalyticsClickAction(
    val context: Context,
    val action: () -> Unit,
    val flag: n1_2<Boolean>,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                Analytics.logEvent(context, "data_plan_edit_clicked", null)
                flag.value = false
                action()
            }
            else -> {
                Analytics.logEvent(context, "data_plan_delete_clicked", null)
                flag.value = false
                action()
            }
        }
    }
}
