package app.actions

import android.Manifest
import android.os.Build
import androidx.core.app.ActivityCompat
import app.permission.hasNotificationPermission
import app.permissions.PermissionRequester

/** The re-prompt: asks the requester's activity for the notification permission under [requestCode], when it lacks it. */
class PermissionAction(private val requester: PermissionRequester, private val requestCode: Int) : Runnable {
    override fun run() {
        val activity = requester.activity
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !activity.hasNotificationPermission()) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), requestCode)
        }
    }
}
