package animation.transition

/** R8's name for Compose animation's ContentTransform. */
typealias n0_2 = androidx.compose.animation.ContentTransform
