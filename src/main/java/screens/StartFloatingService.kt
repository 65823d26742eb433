package screens

import android.content.Context
import android.content.Intent
import android.util.Log
import oh.mypackage.hasnoname.feature.menu.floatingwindow.FloatingWindowService

/**
 * Starts (or updates) the floating speed window with its colours, as `app.screens.ComposeScreens.startFloatingService`
 * does under the parameter names `backgroundColor`/`textColor`; that file is not in the build yet, and once it is,
 * this forwards to it. A null colour is put as a null extra, which the service reads as missing.
 */
fun startFloatingService(context: Context, backgroundColorHashString: String?, textColorHashString: String?) {
    Log.d("FloatingWindowScreen", "startFloatingService()")
    val intent = Intent(context, FloatingWindowService::class.java)
    intent.putExtra("WINDOW_BACKGROUND_COLOR", backgroundColorHashString)
    intent.putExtra("WINDOW_TEXT_COLOR", textColorHashString)
    context.startService(intent)
}
