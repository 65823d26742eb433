package routing

import androidx.navigation.NavController
import m5.c0_2

/** Navigation to a route, as the onboarding graph's permission result calls it. */
object NavigationActions {
    /** Navigates to [route], then runs [then]. */
    @JvmStatic
    fun navigateTo(navController: c0_2, route: String, defaults: Int, then: () -> Any?) {
        (navController as NavController).navigate(route)
        then()
    }
}
