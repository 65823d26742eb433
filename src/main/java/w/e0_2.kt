package w

/** R8's name for Compose animation-core's FiniteAnimationSpec. */
typealias e0_2 = androidx.compose.animation.core.FiniteAnimationSpec<*>
