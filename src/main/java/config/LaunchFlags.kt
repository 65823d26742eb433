package config

/**
 * How the app was started: [fromPermissionActivity] is true when a screen was opened from the permission activity
 * (AskPermissions) on its own, so leaving it finishes that activity instead of going back (ComposeScreens.removeScreen).
 * Nothing in the app sets it yet; it starts false.
 */
object LaunchFlags {
    @JvmStatic
    var fromPermissionActivity: Boolean = false
}
