@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package flow

/** kotlinx.coroutines' SafeCollector (internal there): a flow collector that checks where emissions come from. */
typealias SafeFlowCollector = kotlinx.coroutines.flow.internal.SafeCollector<*>
