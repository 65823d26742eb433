package uk

/** R8's name for Kotlin's Function0. */
typealias a_2 = Function0<*>
