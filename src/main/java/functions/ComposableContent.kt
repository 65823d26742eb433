package functions

/** A compiled composable lambda (composer, changed flags) under the name lowered code gives it: Kotlin's Function2. */
typealias ComposableContent = (Any?, Any?) -> Any?
