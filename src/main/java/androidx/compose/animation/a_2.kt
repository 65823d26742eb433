package androidx.compose.animation

import androidx.compose.animation.core.SpringSpec

/** R8's name for Compose animation's EnterExitTransitionKt: [b] is its DefaultAlphaAndScaleSpring (private there), the fade's and scale's default spec. */
object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val b: SpringSpec<Float> = EnterExitTransitionNames.`access$getDefaultAlphaAndScaleSpring$p`() as SpringSpec<Float>
}
