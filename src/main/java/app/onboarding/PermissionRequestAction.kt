/*
 * Starts a permission request through the launcher. Kind 0 opens the system prompt to exempt this
 * package from battery optimizations; any other kind asks for fine location access.
 */
package app.onboarding

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.lambda.m_2

class PermissionRequestAction(val launcher: m_2<Any?>, val kind: Int) : Function0<Unit> {

    override operator fun invoke() {
        when (this.kind) {
            0 -> {
                // The package URI in the intent data names the app the exemption request applies
                // to.
                this.launcher.a(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).setData(Uri.parse("package:oh.mypackage.hasnoname")))
            }
            else -> {
                this.launcher.a(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }
}
