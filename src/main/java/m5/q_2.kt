package m5

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** R8's holder of NavController's navigate with defaults; only the member the code calls. */
object q_2 {
    /** navigate(route, navOptions) with the default mask: bit 1 leaves the options out. */
    @JvmStatic
    fun n(navController: c0_2, route: String, navOptions: NavOptions?, defaults: Int) =
        (navController as NavController).navigate(route, if (defaults and 2 != 0) null else navOptions)
}
