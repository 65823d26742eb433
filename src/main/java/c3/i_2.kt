package c3

import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import m5.NavDestinationNames

/** R8's holder of navigation's NavGraph.findStartDestination; only the member the code calls. */
object i_2 {
    @JvmStatic
    fun h(graph: NavGraph): NavDestinationNames = graph.findStartDestination() as NavDestinationNames
}
