package app.utils

import android.os.Build

/** What the home screen's load (UserStateLoader) reads of the build and the device. */
object BuildUtils {
    /** The notification permission is asked for at run time from Android 13 on. */
    val supportsPermissionPrompt: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    val config = Config()

    /** initialLoading: the home content's ready flag while a load runs (not ready). */
    class Config(val initialLoading: Boolean = false)
}
