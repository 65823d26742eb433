package m5

import androidx.navigation.NavController
import androidx.navigation.NavGraph

/**
 * R8's name for navigation-runtime's NavController, under which lowered code holds the app's nav
 * controller. The build marks the real NavController as implementing this interface
 * (build/ComposeBridges.java), so a controller cast to it keeps its own members under their short names.
 */
interface c0_2 {
    /** popBackStack() */
    fun o(): Boolean = (this as NavController).popBackStack()

    /** The back stack, the root graph's entry first (its backQueue). */
    val g: BackQueue get() = BackQueue((this as NavController).currentBackStack.value)

    /** The current destination (getCurrentDestination()), under its R8 names. */
    fun h(): NavDestinationNames? = (this as NavController).currentDestination as NavDestinationNames?

    /** clearBackStack(route): the saved back stack of [route] goes. */
    fun b(route: String): Boolean = (this as NavController).clearBackStack(route)

    /** The graph (getGraph()). */
    fun i(): NavGraph = (this as NavController).graph
}

/** The nav controller's back stack as c0_2.g gives it; `j()` is its first entry, or null when it is empty. */
class BackQueue(private val entries: List<androidx.navigation.NavBackStackEntry>) {
    fun j(): androidx.navigation.NavBackStackEntry? = entries.firstOrNull()
}
