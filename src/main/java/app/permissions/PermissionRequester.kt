package app.permissions

import oh.mypackage.hasnoname.AskPermissions

/** Asks for a permission again on the [activity] (UserStateLoader's re-prompt for a returning user). */
class PermissionRequester {
    lateinit var activity: AskPermissions

    /** The request runs on the activity's main thread. */
    fun request(action: Runnable) {
        activity.runOnUiThread(action)
    }
}
