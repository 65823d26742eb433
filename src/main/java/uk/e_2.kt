package uk

/** R8's name for Kotlin's Function2. */
typealias e_2 = kotlin.jvm.functions.Function2<*, *, *>
