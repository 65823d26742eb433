/*
 * Reads the consent value from preferences at call time, not at construction, and passes it to the
 * callback.
 */
package app.onboarding

import app.util.SharedPrefUtil

class NotifyConsentAction(
    val callback: (Boolean) -> Unit,
    val sharedPrefUtil: SharedPrefUtil,
    val kind: Int
) : Function0<Unit> {

    override operator fun invoke() {
        this.callback(this.sharedPrefUtil.getConsent())
    }
}
