package w

/** R8's name for compose-animation-core's AnimationSpec. */
typealias j0_2 = androidx.compose.animation.core.AnimationSpec<Any?>
