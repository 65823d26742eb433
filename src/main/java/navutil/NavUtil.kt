package navutil

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination

/** NavDestination.hierarchy: a destination and its parents up to the root graph. */
object NavTree {
    @JvmStatic
    fun hierarchy(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy
}

/** NavGraph.findStartDestination: a graph's start destination, through nested graphs' starts. */
object StartDestinations {
    @JvmStatic
    fun find(graph: NavGraph): NavDestination = graph.findStartDestination()
}
