package navigation

/** Navigation's NavGraphBuilder, which a nav graph's builder lambda fills. */
typealias GraphBuilder = androidx.navigation.NavGraphBuilder

/** Navigation-compose's NavHostController. */
typealias HostController = androidx.navigation.NavHostController

/** Navigation's NavController, under the name the graphs' effects give it. */
typealias RouteController = androidx.navigation.NavController

/** Navigation's NavDestination. */
typealias Destination = androidx.navigation.NavDestination

/** Navigation's NavGraph. */
typealias Graph = androidx.navigation.NavGraph
