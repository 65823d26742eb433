/*
 * Holds every argument of a route-based navigation host and replays them to
 * NavScreens.navHostForRoute when invoked with a composer. The incoming changes value is not used.
 * The stored changed value gets its lowest bit set before update, so 4 becomes 5.
 */
package app.datausage.ui

import app.ui.AppNavController
import app.ui.ComposeFlags
import app.ui.ComposeScope
import app.ui.ContentAlignment
import app.ui.NavScreens
import app.ui.UiModifier

class ScreenDetailLambda(
    val navController: AppNavController,
    val route: String,
    val modifier: UiModifier,
    val alignment: ContentAlignment,
    val title: String,
    val enterTransition: Function1<*, *>,
    val exitTransition: Function1<*, *>,
    val popEnterTransition: Function1<*, *>,
    val popExitTransition: Function1<*, *>,
    val builder: Function1<*, *>,
    val changed: Int,
    val defaults: Int,
) : kotlin.jvm.functions.Function2<ComposeScope, Int, kotlin.Unit> {
    override operator fun invoke(
        composer: ComposeScope,
        changes: Int,
    ) {
        NavScreens.navHostForRoute(
            navController,
            route,
            modifier,
            alignment,
            title,
            enterTransition,
            exitTransition,
            popEnterTransition,
            popExitTransition,
            builder,
            composer,
            ComposeFlags.update(changed or 1),
            defaults,
        )
    }
}
