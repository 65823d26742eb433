package appstate

/** The home graph's state (FunctionDispatcher kind 24's argument), which the app-usage screen reports to. */
typealias AppState = app.ui.ScreenModel
