@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package rl

/** R8's name for kotlinx.serialization's serializer cache (its ClassValueCache, as its SerializerCache type). */
typealias q_2 = kotlinx.serialization.internal.SerializerCache<*>
