/*
 * Fetches the app's name, version, icon and requested permissions through the view model's
 * repository and writes them all in one state copy. A null packageName, iconRes or useResourceIcon
 * makes it return early and leaves the state unchanged.
 */
package vm

import android.content.pm.PackageManager
import kotlin.text.startsWith

class LoadAppInfoRoutine(private val viewModel: AppInfoViewModel) {
    suspend operator fun invoke() {
        // Extract all non-null values
        val packageName = viewModel.packageName ?: return
        val iconRes = viewModel.iconRes ?: return
        val useResourceIcon = viewModel.useResourceIcon ?: return
        // The name comes from getSpecialAppName(iconRes) when useResourceIcon is true, and from
        // the package label otherwise.
        val repository = viewModel.repository

        // Fetch permissions
        val permissions = try {
            val packageInfo = repository.packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_PERMISSIONS
            )
            // This is null when the package requests nothing; any lookup failure, such as an
            // unknown package, is caught and also gives null, which becomes an empty string.
            packageInfo.requestedPermissions
        } catch (e: Exception) {
            null
        }

        // Fetch icon
        val icon = repository.getAppIcon(
            appUid = iconRes,
            packageName = packageName,
            isSpecial = useResourceIcon
        )

        // The list is empty only when no permissions were read.
        val parsedPermissions = if (permissions != null) {
            buildString {
                // Entries without the android.permission. prefix are dropped. Kept entries lose
                // the prefix and get spaces for underscores, so android.permission.READ_CONTACTS
                // becomes "READ CONTACTS" followed by a newline.
                permissions.forEach { permission ->
                    if (permission.startsWith("android.permission.")) {
                        val permissionName = permission.substring("android.permission.".length)
                            .replace('_', ' ')
                        append("$permissionName\n")
                    }
                }
            }
        } else {
            ""
        }

        // Update state
        viewModel.state.value = viewModel.state.value.copy(
            appDetails = AppDetails(
                appName = if (useResourceIcon) repository.getSpecialAppName(iconRes)
                else repository.getAppLabel(packageName),
                appVersion = repository.getVersionName(packageName),
                appIcon = icon
            ),
            appPermissions = parsedPermissions
        )
    }
}
