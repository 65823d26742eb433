package app.functional

import android.content.Context
import app.screens.ScreenNavigator

/** R8's bucket of small screen openers; kind 1 (the one built here) opens ScreenNavigator's screen, after an interstitial. */
class OpenScreenLambda(private val navController: m5.c0_2, private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        ScreenNavigator.open(navController, context)
    }
}
