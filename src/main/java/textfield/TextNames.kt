@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package textfield

/** Foundation's TextDragObserver (internal there): what a text field's drag gestures report to. */
typealias DragObserver = androidx.compose.foundation.text.TextDragObserver

/** Material 3's Strings (internal there): one of its string resources. */
typealias TextLabel = androidx.compose.material3.internal.Strings
