@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package wrappers

/** The runtime's ScatterSetWrapper (internal there): a ScatterSet seen as a Set. */
typealias SetWrapper = androidx.compose.runtime.collection.ScatterSetWrapper<*>
