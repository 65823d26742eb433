@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.functions

/** R8's name for Compose UI's WindowInfoImpl (internal there), the window information an owner view keeps. */
typealias r3_2 = androidx.compose.ui.platform.WindowInfoImpl
