package routes

import navhost.NavBuilders

/** Navigation-compose's graph builders, as the onboarding graph names them: the same as navhost.NavBuilders. */
object Destinations {
    @JvmStatic
    fun screen(
        builder: androidx.navigation.NavGraphBuilder, route: String, arguments: List<*>?, enterTransition: Any?,
        popEnterTransition: Any?, exitTransition: Any?, popExitTransition: Any?, content: Any, defaults: Int,
    ) = NavBuilders.composable(builder, route, arguments, enterTransition, popEnterTransition, exitTransition, popExitTransition, content, defaults)

    @JvmStatic
    fun argument(name: String, builder: Any) = NavBuilders.argument(name, builder)
}
