package app.speedtest

/** The no-op callback the reporter hands the review flow: the app's one no-op (`UnitLambda.kt` is the same, left out). */
internal typealias UnitLambda = unnamed.NoOpAction
