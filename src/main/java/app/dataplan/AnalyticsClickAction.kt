/*
 * Wraps a click callback so each call first hands Analytics.t an event name picked by kind (0
 * premium icon, anything else data alerts), then runs onClick.
 */
package app.dataplan

import android.content.Context
import app.core.Analytics

class AnalyticsClickAction(
    private val context: Context,
    private val onClick: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                Analytics.t(context, "home_premium_icon_clicked", null)
            }
            else -> {
                Analytics.t(context, "home_data_alerts_icon_clicked", null)
            }
        }
        onClick()
    }
}
