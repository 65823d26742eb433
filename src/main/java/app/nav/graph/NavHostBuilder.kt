/*
 * Builds one callable that either reacts to a permission result or registers the onboarding
 * screens, depending on a mode that is fixed by which public constructor was used. In mode 0 the
 * argument is a Boolean grant flag: a grant finishes at once, and a denial navigates to the goal's
 * destination with the finish callback attached. In mode 1 the argument is a GraphBuilder, and
 * five routes are registered on it. Every screen gets a NavScreenContent built from the same
 * navigator, goal and finish callback, so all routes share that state.
 */
package app.nav.graph

import composition.ComposableBlock
import nav.GraphBuilder
import nav.Navigator
import onboarding.SelectedGoal
import routes.Destinations
import routing.NavigationActions

class NavHostBuilder private constructor(
    private val mode: Int,
    private val navController: Navigator,
    private val goal: SelectedGoal,
    private val onFinish: () -> Unit,
) : (Any?) -> Unit {

    /**
     * Parameter order alone tells this constructor from the next one; putting the navigator first
     * selects mode 1, the graph-registration mode.
     */
    constructor(navController: Navigator, goal: SelectedGoal, onFinish: () -> Unit) :
        this(1, navController, goal, onFinish)

    /**
     * Putting onFinish first selects mode 0, the permission-result mode.
     */
    constructor(onFinish: () -> Unit, navController: Navigator, goal: SelectedGoal) :
        this(0, navController, goal, onFinish)

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // A null or non-Boolean argument makes this cast throw; mode 0 must only be
                // invoked with a real Boolean.
                val hasPermission = arg as Boolean
                if (hasPermission) {
                    onFinish()
                } else {
                    // onFinish is wrapped in SafeListCall mode 2, which calls it for its side
                    // effect and returns Unit instead of any value.
                    NavigationActions.navigateTo(navController, goal.destination, 4, SafeListCall(onFinish, 2))
                }
            }
            else -> {
                val navHost = arg as GraphBuilder
                Destinations.screen(navHost, "welcome_screen", null, null, null, null, null, ComposableBlock(1412121008, NavScreenContent(navController, goal, onFinish), true), 126)
                // This is the only route that declares an argument; its name must match the
                // {selected_goal} placeholder in the route string for the value to be filled in.
                Destinations.screen(navHost, "data_usage_access_permission_screen?selected_goal={selected_goal}", listOf(Destinations.argument("selected_goal", ArgumentSpecs.selectedGoal)), null, null, null, null, ComposableBlock(553906279, NavScreenContent(1, navController, onFinish, goal), true), 124)
                Destinations.screen(navHost, "location_permission_screen", null, null, null, null, null, ComposableBlock(1717487464, NavScreenContent(2, navController, onFinish, goal), true), 126)
                Destinations.screen(navHost, "battery_permission_screen", null, null, null, null, null, ComposableBlock(-1413898647, NavScreenContent(3, navController, onFinish, goal), true), 126)
                Destinations.screen(navHost, "data_collection_screen", null, null, null, null, null, ComposableBlock(-250317462, NavScreenContent(goal, onFinish, navController), true), 126)
            }
        }
    }
}
