package screens

import android.content.Context
import app.screens.ComposeScreens

/**
 * Starts (or updates) the floating speed window with its colours: `app.screens.ComposeScreens.startFloatingService`,
 * under the parameter names (`backgroundColorHashString`, `textColorHashString`) its callers give.
 */
fun startFloatingService(context: Context, backgroundColorHashString: String?, textColorHashString: String?) =
    ComposeScreens.startFloatingService(context, backgroundColorHashString, textColorHashString)
