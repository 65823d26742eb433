/*
 * Callback for the result of a permission request. The result argument is not read; instead the
 * current system state is checked. Kind 0 asks PowerManager whether this package is exempt from
 * battery optimizations, and other kinds check location permission through ProbeUtils. A granted
 * state logs an event and calls onGranted, while a denied state only logs, so onGranted is never
 * called and the flow does not advance.
 */
package app.onboarding

import android.content.Context
import android.os.PowerManager
import app.analytics.Analytics
import app.probe.ProbeUtils

class PermissionResultHandler(
    val context: Context,
    val onGranted: () -> Unit,
    val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(result: Any) {
        when (this.kind) {
            0 -> {
                val powerManager = this.context.getSystemService(PowerManager::class.java)
                if (powerManager.isIgnoringBatteryOptimizations(this.context.packageName)) {
                    Analytics.logEvent(this.context, "onboarding_bkgrnd_pmn_granted", null)
                    this.onGranted()
                } else {
                    Analytics.logEvent(this.context, "onboarding_bkgrnd_pmn_denied", null)
                }
            }
            else -> {
                if (ProbeUtils.hasLocationPermission(this.context)) {
                    Analytics.logEvent(this.context, "onboarding_location_pmn_yes", null)
                    this.onGranted()
                } else {
                    Analytics.logEvent(this.context, "onboarding_location_pmn_no", null)
                }
            }
        }
    }
}
