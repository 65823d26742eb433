package app.ui

/** The app's nav controller (navigation-compose's NavHostController, from `rememberNavController()`). */
typealias AppNavController = androidx.navigation.NavHostController

/** An entry of the nav controller's back stack. */
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
