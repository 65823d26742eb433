package app.ui

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** The app's nav controller (navigation-compose's NavHostController, from `rememberNavController()`). */
typealias AppNavController = androidx.navigation.NavHostController

/** An entry of the nav controller's back stack. */
typealias BackStackEntry = androidx.navigation.NavBackStackEntry

/** Navigation's NavController.navigate(route, navOptions), under the holder name lowered code calls it by. */
object NavigationHelper {
    /** nav.navigate(route, navOptions); bits 1 and 2 of [defaults] leave navOptions and the navigator extras at their defaults (none). */
    @JvmStatic
    fun navigate(nav: NavController, route: String, navOptions: NavOptions?, defaults: Int) =
        nav.navigate(route, if ((defaults and 2) != 0) null else navOptions)
}
