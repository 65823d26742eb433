package viewmodels

/** The plan form's view model (add or edit a data plan), as its duration sheet sends it events. */
internal typealias ScreenViewModel = app.dataplan2.ZenvoZaAppsViewModel
