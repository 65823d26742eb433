@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package segments

/** Compose text's SegmentFinder (internal there). */
typealias SegmentFinder = androidx.compose.ui.text.android.selection.SegmentFinder

/** Compose text's grapheme-cluster SegmentFinder over a TextPaint's cursor positions (API 29 and up). */
typealias GraphemeSegmentFinder = androidx.compose.ui.text.android.selection.GraphemeClusterSegmentFinderApi29
