package animation.transition

/** R8's name for Compose animation's AnimatedVisibilityScope. */
typealias j0_2 = androidx.compose.animation.AnimatedVisibilityScope
