package rl

import kotlinx.serialization.KSerializer

/** R8's name for kotlinx.serialization's CacheEntry (private to its file), made for [serializer]. */
fun k_2(serializer: KSerializer<*>?): Any =
    Class.forName("kotlinx.serialization.internal.CacheEntry").getDeclaredConstructor(KSerializer::class.java)
        .apply { isAccessible = true }.newInstance(serializer)
