package motion

/** Compose animation's FiniteAnimationSpec. */
typealias FiniteAnimationSpec<T> = androidx.compose.animation.core.FiniteAnimationSpec<T>
