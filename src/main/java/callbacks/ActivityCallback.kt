package callbacks

import android.app.Activity

/**
 * R8's merged callback over an activity; kind 22, the only one the code builds, is the paywall
 * activity's dismiss: the paywall is closed, so the activity finishes.
 */
class ActivityCallback(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
