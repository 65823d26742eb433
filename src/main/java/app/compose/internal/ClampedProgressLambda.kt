package app.compose.internal

import kotlin.jvm.internal.Lambda

/** Fraction of the way from [startVal] to zero, clamped to 0..1. */
class ClampedProgressLambda(
    val startVal: Float,
    val progressState: ProgressState,
) : Lambda<Float>(0), () -> Float {
    /**
     * Example: startVal 200 and current 50 give (50 - 200) / (0 - 200) = 0.75. A current beyond
     * zero clamps to 1, and one further from zero than startVal clamps to 0. A startVal of zero
     * makes the divisor zero.
     */
    override fun invoke(): Float {
        val current = progressState.animatable.floatValue()
        val fraction = (current - startVal) / (0.0f - startVal)
        return fraction.coerceIn(0f, 1f)
    }
}
