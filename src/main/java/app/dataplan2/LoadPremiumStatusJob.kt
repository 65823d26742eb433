/*
 * Reads the cached premium flag from the settings shared preferences into the view model's
 * loadingState, defaulting to false when the key is absent, and runs checkPremium on the main
 * dispatcher only when that flag is false.
 */
package app.dataplan2

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadPremiumStatusJob(
    private val context: Context,
    private val config: ZenvoZaAppsViewModel
) {

    suspend operator fun invoke() {
        val sharedPreferences =
            context.getSharedPreferences("settings_shared_preferences_file",
                                         Context.MODE_PRIVATE)
        config.loadingState.value =
            sharedPreferences.getBoolean("IS_PREMIUM_USER",
                                         false)
        if (!config.loadingState.value)
            withContext(Dispatchers.Main) {
                checkPremium(config)
            }
    }

}
