package m5

import androidx.navigation.NavDestination

/**
 * navigation's NavDestination as lowered code reads it (R8's name for the class is not in the code: it
 * is reached only as the result of l_2.c and c3.i_2.h). The build marks the real class with this
 * interface (build/ComposeBridges.java).
 */
interface NavDestinationNames {
    /** Its id. */
    val i: Int get() = (this as NavDestination).id

    /** Its route. */
    val j: String? get() = (this as NavDestination).route
}
