package core

/** What lowered suspend blocks return when done (Kotlin's Unit under the name Java code gives it). */
object NoResult
