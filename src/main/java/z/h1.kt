package z

/** R8's name for Compose foundation's PressGestureScope. */
typealias h1 = androidx.compose.foundation.gestures.PressGestureScope
