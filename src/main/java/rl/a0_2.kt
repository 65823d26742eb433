@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package rl

/** R8's name for kotlinx.serialization's EnumDescriptor (internal there). */
typealias a0_2 = kotlinx.serialization.internal.EnumDescriptor
