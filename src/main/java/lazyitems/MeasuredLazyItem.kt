@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package lazyitems

/** Foundation's LazyListMeasuredItem (internal there): a measured item of a lazy list, with its key and content type. */
typealias MeasuredLazyItem = androidx.compose.foundation.lazy.LazyListMeasuredItem
