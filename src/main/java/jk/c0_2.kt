package jk

/** R8's name for Kotlin's MapsKt; only the members the code calls. */
object c0_2 {
    /** getValue(map, key) */
    @JvmStatic
    fun <K, V> k0(key: K, map: Map<K, V>): V = map.getValue(key)
}
