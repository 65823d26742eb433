@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package font

/** Compose UI's typeface request: a font family, weight, style and synthesis to resolve. */
typealias TypefaceKey = androidx.compose.ui.text.font.TypefaceRequest

/** Compose UI's resolved typeface (a state), cacheable or not. */
typealias TypefaceResult = androidx.compose.ui.text.font.TypefaceResult

/** Compose UI's cache of resolved typefaces by request. */
typealias TypefaceRequestCache = androidx.compose.ui.text.font.TypefaceRequestCache
