@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package y0

/**
 * R8's name for the Compose runtime's SlotReader (internal there), as the composer's movable-content insertion hands
 * it over: the reader the composer reads the content's slots with.
 */
typealias v2_2 = androidx.compose.runtime.SlotReader
