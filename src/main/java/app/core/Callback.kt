package app.core

/** A no-argument callback (Kotlin's Function0). */
typealias Callback = () -> Unit
