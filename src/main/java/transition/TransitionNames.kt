package transition

/** Compose animation's MutableTransitionState. */
typealias MutableTransitionState<T> = androidx.compose.animation.core.MutableTransitionState<T>
