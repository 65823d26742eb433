package tn

import android.content.Context
import androidx.navigation.NavController

/**
 * The settings list's premium rows' click (kind 0 the widget row, 1 the floating-window row): a user who has paid
 * opens the row's screen (widget_screen, floating_window_screen), any other the paywall, as the menu's premium row.
 */
class SettingsClickLambda(
    private val context: Context,
    private val navController: m5.c0_2,
    private val state: SettingsState,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val route = when {
            !state.isPremiumUser -> "paywall_screen?show_interstitial_ad=false"
            kind == 0 -> "widget_screen"
            else -> "floating_window_screen"
        }
        (navController as NavController).navigate(route)
        return Unit
    }
}
