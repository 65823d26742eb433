@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package m0

/** R8's name for Compose foundation's CursorAnimationState (a text cursor's blink). */
typealias o_2 = androidx.compose.foundation.text.input.internal.CursorAnimationState
