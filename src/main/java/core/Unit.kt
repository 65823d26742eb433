package core

/** Kotlin's Unit, under the name lowered code gives it. */
typealias Unit = kotlin.Unit
