@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package n2

import androidx.compose.ui.scrollcapture.ScrollCaptureCandidate

/** R8's name for the scroll-capture search's candidate callback. */
typealias k_2 = (ScrollCaptureCandidate) -> Unit
