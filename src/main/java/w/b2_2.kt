package w

/** R8's name for compose-animation-core's TweenSpec. */
typealias b2_2<T> = androidx.compose.animation.core.TweenSpec<T>
