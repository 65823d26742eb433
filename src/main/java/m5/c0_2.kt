package m5

import androidx.navigation.NavController

/**
 * R8's name for navigation-runtime's NavController, under which lowered code holds the app's nav
 * controller. The build marks the real NavController as implementing this interface
 * (build/ComposeBridges.java), so a controller cast to it keeps its own members under their short names.
 */
interface c0_2 {
    /** popBackStack() */
    fun o(): Boolean = (this as NavController).popBackStack()
}
