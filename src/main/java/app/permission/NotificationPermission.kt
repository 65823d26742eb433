package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/** Notifications need the POST_NOTIFICATIONS grant from Android 13 on; before that they are allowed. */
fun Context.hasNotificationPermission(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
        checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
