/*
 * Chooses animation specs and target values for an enter or exit transition, with kind deciding
 * both the method and the property. Kind 0 reads scale specs, kind 2 reads alpha specs, kind 1
 * reads scale targets, and any other kind reads alpha targets. Spec lookups test the segment's
 * pair of states: PreEnter to Visible takes the enter spec, and Visible to PostExit takes the exit
 * spec. A shared fallback is used when neither pair matches or the chosen set has no spec.
 */
package animation.transition

import kotlin.jvm.internal.Lambda
import motion.FiniteAnimationSpec
import motion.SegmentScope

class TransitionSpecSelector(
    val enterData: EnterTransitionSet,
    val exitData: ExitTransitionSet,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(segment: Any?): Any? = when (kind) {
        0 -> getSpec(segment as SegmentScope)
        1 -> getScale(segment as EnterExitState)
        2 -> getSpec(segment as SegmentScope)
        else -> getScale(segment as EnterExitState)
    }

    fun getSpec(segmentScope: SegmentScope): FiniteAnimationSpec<Float> {
        val postExit = EnterExitState.PostExit
        val initial = EnterExitState.Visible
        val intermediate = EnterExitState.PreEnter
        return when (kind) {
            0 -> {
                (if (segmentScope.isTransition(intermediate, initial)) {
                    enterData.data.scale?.animationSpec
                } else {
                    if (segmentScope.isTransition(initial, postExit)) {
                        exitData.data.scale?.animationSpec
                    } else {
                        null
                    }
                }) ?: androidx.compose.animation.a_2.b
            }
            else -> {
                (if (segmentScope.isTransition(intermediate, initial)) {
                    enterData.data.alpha?.animationSpec
                } else {
                    if (segmentScope.isTransition(initial, postExit)) {
                        exitData.data.alpha?.animationSpec
                    } else {
                        null
                    }
                }) ?: androidx.compose.animation.a_2.b
            }
        }
    }

    /**
     * Starts at 1.0f, so Visible, or a set without the property, returns 1.0f; for example, kind 1
     * with PreEnter and an enter scale targeting 0.8f returns 0.8f.
     */
    fun getScale(state: EnterExitState): Float {
        var scale = 1.0f
        when (kind) {
            1 -> when (state) {
                EnterExitState.PreEnter -> {
                    enterData.data.scale?.let {
                        scale = it.targetValue
                    }
                }
                EnterExitState.Visible -> {}
                EnterExitState.PostExit -> {
                    exitData.data.scale?.let {
                        scale = it.targetValue
                    }
                }
            }
            else -> when (state) {
                EnterExitState.PreEnter -> {
                    enterData.data.alpha?.let {
                        scale = it.targetValue
                    }
                }
                EnterExitState.Visible -> {}
                EnterExitState.PostExit -> {
                    exitData.data.alpha?.let {
                        scale = it.targetValue
                    }
                }
            }
        }
        return scale
    }
}
