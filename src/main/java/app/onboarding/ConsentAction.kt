/*
 * Handles the two outcomes of the data collection consent prompt: kind 0 records consent as
 * granted, and any other kind records it as skipped. Both paths log analytics events and mark the
 * prompt as shown in shared preferences. Both then pass a NotifyConsentAction to
 * runWithPermissions; that action reports the stored consent value to the callback.
 */
package app.onboarding

import android.content.Context
import app.analytics.Analytics
import app.compose2.runWithPermissions
import app.util.SharedPrefUtil

class ConsentAction(
    val context: Context,
    val callback: (Boolean) -> Unit,
    val kind: Int
) : Function0<Unit> {

    override operator fun invoke() {
        when (this.kind) {
            0 -> {
                Analytics.logEvent(this.context, "onboarding_consent_granted", null)
                Analytics.logEvent(this.context, "onboarding_complete", null)
                val sharedPrefUtil = SharedPrefUtil(this.context)
                val prefs = sharedPrefUtil.prefs
                // These are two separate edits, each with its own apply. Both keys are set before
                // runWithPermissions is called.
                prefs.edit().putBoolean("IS_DATA_COLLECTION_CONSENT_GIVEN", true).apply()
                prefs.edit().putBoolean("IS_DATA_COLLECTION_CONSENT_SHOWN", true).apply()
                runWithPermissions(this.context, NotifyConsentAction(this.callback, sharedPrefUtil, 0))
            }
            else -> {
                Analytics.logEvent(this.context, "onboarding_consent_skipped", null)
                Analytics.logEvent(this.context, "onboarding_complete", null)
                val sharedPrefUtil2 = SharedPrefUtil(this.context)
                // The skip path only marks the prompt as shown. It leaves the consent flag
                // untouched, so any value stored earlier remains.
                sharedPrefUtil2.prefs.edit().putBoolean("IS_DATA_COLLECTION_CONSENT_SHOWN", true).apply()
                runWithPermissions(this.context, NotifyConsentAction(this.callback, sharedPrefUtil2, 1))
            }
        }
    }
}
