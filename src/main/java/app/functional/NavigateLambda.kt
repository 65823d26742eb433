package app.functional

import android.content.Context
import androidx.navigation.NavController

/**
 * The settings list's screen rows' click: the row's screen in the menu's navigation graph (kind 5 about_screen,
 * 6 data_alerts_screen, 7 the paywall, 8 feedback_screen, 9 data_consent_screen). [context] is the list's.
 */
class NavigateLambda(private val context: Context, private val navController: m5.c0_2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val route = when (kind) {
            5 -> "about_screen"
            6 -> "data_alerts_screen"
            7 -> "paywall_screen?show_interstitial_ad=false"
            8 -> "feedback_screen"
            else -> "data_consent_screen"
        }
        (navController as NavController).navigate(route)
        return Unit
    }
}
