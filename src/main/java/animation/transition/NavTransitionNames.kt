@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package animation.transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.EnterTransitionImpl
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExitTransitionImpl
import androidx.compose.animation.Slide
import androidx.compose.animation.TransitionData
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** R8's name for compose-animation's AnimatedContentTransitionScope, a nav transition's receiver. */
typealias s_2 = androidx.compose.animation.AnimatedContentTransitionScope<*>

/** R8's name for compose-animation's TransitionData (fade, slide; the rest at their defaults). */
typealias p1_2 = TransitionData

/** R8's name for compose-animation's EnterTransition: built from its data, or None (b). */
object d1_2 {
    operator fun invoke(data: TransitionData): EnterTransition = EnterTransitionImpl(data)

    @JvmField
    val b: EnterTransition = EnterTransition.None
}

/** R8's name for compose-animation's ExitTransition: built from its data, or None (b). */
object e1_2 {
    operator fun invoke(data: TransitionData): ExitTransition = ExitTransitionImpl(data)

    @JvmField
    val b: ExitTransition = ExitTransition.None
}

/** compose-animation's Slide(slideOffset, animationSpec), in R8's argument order (spec first). */
@Suppress("UNCHECKED_CAST")
fun m1_2(animationSpec: FiniteAnimationSpec<IntOffset>, slideOffset: (Any?) -> Any?): Slide =
    Slide(slideOffset as (IntSize) -> IntOffset, animationSpec)

/** R8's name for compose-animation's AnimatedContentScope, a nav destination's content scope. */
typealias q_2 = androidx.compose.animation.AnimatedContentScope
