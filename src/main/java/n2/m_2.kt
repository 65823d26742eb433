@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package n2

import androidx.compose.ui.scrollcapture.ScrollCaptureCandidate
import o2.o_2

/**
 * R8's name for Compose UI's ScrollCaptureCandidate (private to its file; the build opens it): the node, its
 * depth, its viewport bounds in the window and its coordinates.
 */
fun m_2(node: o_2, depth: Int, bounds: mj.IntRectValue, coordinates: o_2.Coordinator): ScrollCaptureCandidate =
    ScrollCaptureCandidate(node.node, depth, bounds.rect, coordinates.coordinates)
