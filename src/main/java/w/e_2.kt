package w

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec

/** R8's holder of compose-animation-core's spec builders; only the members the code calls. */
object e_2 {
    /** tween(durationMillis, delayMillis, easing). */
    @JvmStatic
    fun <T> s(durationMillis: Int, delayMillis: Int, easing: Easing): TweenSpec<T> =
        androidx.compose.animation.core.tween(durationMillis, delayMillis, easing)

    /** Animatable(initialValue), a Float animatable. */
    @JvmStatic
    fun a(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)
}
