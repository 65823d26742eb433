package lo

/** The app's top-level UI state (`ui.UiState`), under the name the launch routines use. */
typealias UiState = ui.UiState
