package uk

/** R8's name for Kotlin's Function1. */
typealias c_2 = Function1<*, *>
