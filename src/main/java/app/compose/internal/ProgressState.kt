package app.compose.internal

/** A state whose progress is an animated value that settles at zero. */
interface ProgressState {
    val animatable: AnimatedValue
}

/** The animated value's current value. */
fun AnimatedValue.floatValue(): Float = value
