package uk

/** R8's name for Kotlin's Function4. */
typealias g_2 = Function4<*, *, *, *, *>
