/*
 * Reads the insets of the context's current window metrics from WindowManager and returns what
 * b2_2.g builds from them.
 */
package app.window

import android.content.Context
import android.view.WindowManager
import l4.b2_2

object WindowInsetsProvider {
    fun currentWindowInsets(context: Context): b2_2 {
        val insets = context.getSystemService(WindowManager::class.java)
            .currentWindowMetrics
            .windowInsets
        return b2_2.g(null, insets)
    }
}
