package d0

/** R8's name for Compose foundation's LazyItemScope (the scope of a lazy list's item content). */
typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
