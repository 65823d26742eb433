package functions

/** A compiled composable lambda with a receiver (scope, composer, changed flags) under the name lowered code gives it: Kotlin's Function3. */
typealias ModifierFactory = (Any?, Any?, Any?) -> Any?
