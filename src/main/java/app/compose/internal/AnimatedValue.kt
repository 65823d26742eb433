package app.compose.internal

import androidx.compose.animation.core.AnimationVector1D

/** Compose's Animatable of a Float, under the name the code uses. */
typealias AnimatedValue = androidx.compose.animation.core.Animatable<Float, AnimationVector1D>
