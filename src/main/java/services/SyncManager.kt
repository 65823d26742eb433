package services

/** The plan form's zero-rated apps view model, whose apps list CollectCoroutine loads again. */
internal typealias SyncManager = app.dataplan2.ZenvoZaAppsViewModel
