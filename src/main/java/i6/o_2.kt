@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package i6

/** R8's name for Jetpack WindowManager's WindowInfoTrackerImpl (internal there). */
typealias o_2 = androidx.window.layout.WindowInfoTrackerImpl
