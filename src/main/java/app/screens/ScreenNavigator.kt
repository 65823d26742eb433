package app.screens

import android.content.Context
import androidx.navigation.NavController

/**
 * Opens the screen a usage filter's premium-gated action leads to: the data usage by apps screen at its default
 * period (the route the home's bottom bar opens it by).
 */
object ScreenNavigator {
    @JvmStatic
    fun open(navController: m5.c0_2, context: Context) {
        (navController as NavController).navigate("data_usage_screen")
    }
}
