package w

import androidx.compose.animation.core.Easing

/** R8's name for compose-animation-core's EasingKt (its easings in declaration order); only the members the code reads. */
object d0_2 {
    /** FastOutSlowInEasing. */
    @JvmField
    val a: Easing = androidx.compose.animation.core.FastOutSlowInEasing

    /** LinearOutSlowInEasing. */
    @JvmField
    val b: Easing = androidx.compose.animation.core.LinearOutSlowInEasing

    /** FastOutLinearInEasing. */
    @JvmField
    val c: Easing = androidx.compose.animation.core.FastOutLinearInEasing
}
