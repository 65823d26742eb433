package w

/** R8's name for compose-animation-core's Animatable (of a Float). */
typealias d_2 = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
