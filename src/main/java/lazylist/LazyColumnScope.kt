package lazylist

/** Foundation's LazyListScope, the receiver of a lazy column's content. */
typealias LazyColumnScope = androidx.compose.foundation.lazy.LazyListScope
