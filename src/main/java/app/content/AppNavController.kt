package app.content

/** The home list's name for the app's navigation controller: app.ui.AppNavController (NavHostController). */
typealias AppNavController = app.ui.AppNavController
