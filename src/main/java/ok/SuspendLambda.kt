package ok

/** Kotlin's SuspendLambda under R8's name, through its compile-time name (see names.StandsFor). */
typealias SuspendLambda = app.coroutines.SuspendLambda
