package anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.State

/** Compose's Animatable of a Float as the code reads it: its current value, and its target as a state. */
class AnimatedFloat(initialValue: Float) {
    val animatable = Animatable(initialValue)

    @JvmField
    val target: State<Float> = object : State<Float> {
        override val value: Float
            get() = animatable.targetValue
    }

    fun currentValue(): Any = animatable.value

    suspend fun animateTo(targetValue: Float, animationSpec: AnimationSpec<Float>) {
        animatable.animateTo(targetValue, animationSpec)
    }
}
