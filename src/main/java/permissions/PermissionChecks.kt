package permissions

import android.content.Context

/** The permission checks the speed test's permission result makes: hands on to [app.probe.ProbeUtils]. */
object PermissionChecks {
    /** Whether fine or coarse location is granted. */
    @JvmStatic
    fun hasLocationAccess(context: Context): Boolean = app.probe.ProbeUtils.hasLocationPermission(context)
}
