package state

/** The app's top-level UI state (`ui.UiState`), under the name the main screen uses. */
typealias UiState = ui.UiState
