package app.ui.theme

/** The app's named sizes (app.resources.AppDimens) under the package the app-usage screen names. */
typealias AppDimens = app.resources.AppDimens
