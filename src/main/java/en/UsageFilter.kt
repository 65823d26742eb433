package en

/**
 * The usage screen's state as its filter under the name the app-usage actions give it: app.model.UiState (its period,
 * selection, label and premium flag read under the actions' names: unnamed's LibraryMemberNames).
 */
typealias UsageFilter = app.model.UiState
