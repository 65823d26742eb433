@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.functions

/** R8's name for Compose UI's ScrollObservationScope (internal there). */
typealias z2_2 = androidx.compose.ui.platform.ScrollObservationScope
