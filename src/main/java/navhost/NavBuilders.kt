package navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import runtime.loweredAs

private typealias EnterSpec = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?
private typealias ExitSpec = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?

/** Navigation-compose's graph builders, in the lowered call form the nav graphs use. */
object NavBuilders {
    /**
     * NavGraphBuilder.composable(route, arguments, enter, popEnter, exit, popExit, content); bit 1 of [defaults]
     * leaves the arguments empty, bits 3-6 leave the transitions to the NavHost's.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun composable(
        builder: NavGraphBuilder, route: String, arguments: List<*>?, enterTransition: Any?, popEnterTransition: Any?,
        exitTransition: Any?, popExitTransition: Any?, content: Any, defaults: Int,
    ) {
        val enter = enterTransition.takeIf { (defaults and 8) == 0 } as EnterSpec?
        val popEnter = popEnterTransition.takeIf { (defaults and 16) == 0 } as EnterSpec?
        val exit = exitTransition.takeIf { (defaults and 32) == 0 } as ExitSpec?
        val popExit = popExitTransition.takeIf { (defaults and 64) == 0 } as ExitSpec?
        builder.composable(
            route,
            if ((defaults and 2) != 0 || arguments == null) emptyList() else arguments as List<NamedNavArgument>,
            enterTransition = enter,
            exitTransition = exit,
            popEnterTransition = popEnter ?: enter,
            popExitTransition = popExit ?: exit,
            content = loweredAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content),
        )
    }

    /** navArgument(name, builder). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun argument(name: String, builder: Any): NamedNavArgument =
        navArgument(name, builder as NavArgumentBuilder.() -> Unit)
}
