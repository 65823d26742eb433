package w

/** R8's name for compose-animation-core's InfiniteTransition.TransitionAnimationState (one animation of the transition). */
typealias k0_2 = androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Any?, androidx.compose.animation.core.AnimationVector>
