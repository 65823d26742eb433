package scroll

/** Compose foundation's ScrollState, under the name the lowered code uses. */
typealias ScrollState = androidx.compose.foundation.ScrollState

/** Compose foundation's gesture Orientation. */
typealias Orientation = androidx.compose.foundation.gestures.Orientation
