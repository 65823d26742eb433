package motion

/** An animation spec of a float value. */
typealias MotionSpec = androidx.compose.animation.core.AnimationSpec<Float>
