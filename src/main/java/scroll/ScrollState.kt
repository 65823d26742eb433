package scroll

/** Compose foundation's ScrollState, under the name the lowered code uses. */
typealias ScrollState = androidx.compose.foundation.ScrollState
