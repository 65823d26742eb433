package motion

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize

/** Compose animation's Transition.Segment: the initial and target state a transition runs between. */
typealias SegmentScope = Transition.Segment<*>

/** Compose animation's spring() with its defaults, for a size (AnimatedContent's size animation when no SizeTransform gives one). */
fun springSpec(): androidx.compose.animation.core.SpringSpec<IntSize> = spring()
