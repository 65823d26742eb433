@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package z0

/** R8's name for the Compose runtime's ChangeList. */
typealias a_2 = androidx.compose.runtime.changelist.ChangeList
