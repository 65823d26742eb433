package m5

import androidx.navigation.NavBackStackEntry

/**
 * R8's name for navigation's NavBackStackEntry. The build marks the real class as implementing this
 * interface (build/ComposeBridges.java), so an entry cast to it keeps its members under their short names.
 */
interface l_2 {
    /** Its destination (getDestination()). */
    val c: NavDestinationNames? get() = (this as NavBackStackEntry).destination as NavDestinationNames

    /** Its arguments (getArguments()). */
    fun a(): android.os.Bundle? = (this as NavBackStackEntry).arguments
}
