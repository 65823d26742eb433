package jk

/** R8's name for Kotlin's EmptyMap: [b] is the empty map. */
object v_2 {
    @JvmField
    val b: Map<Any?, Nothing> = emptyMap()
}
