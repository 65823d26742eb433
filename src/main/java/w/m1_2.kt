package w

/** R8's name for compose-animation-core's TargetBasedAnimation. */
typealias m1_2<T, V> = androidx.compose.animation.core.TargetBasedAnimation<T, V>
