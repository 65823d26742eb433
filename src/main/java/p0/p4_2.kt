package p0

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Compose material's ModalBottomSheetState under R8's name, made as its saver restores it: [a] is
 * the real state, whose value changes [confirmValueChange] confirms.
 */
class p4_2(
    initialValue: q4_2,
    density: Density,
    confirmValueChange: (Any?) -> Any?,
    animationSpec: AnimationSpec<Float>,
    isSkipHalfExpanded: Boolean,
) {
    @JvmField
    val a = ModalBottomSheetState(initialValue, density, { confirmValueChange(it) as Boolean }, animationSpec, isSkipHalfExpanded)

    /** The sheet's show, as the suspend blocks call it. */
    suspend fun c() = a.show()

    /** The sheet's hide, as lowered code calls it: with its continuation, which the hide resumes when it suspends. */
    @Suppress("UNCHECKED_CAST")
    fun b(completion: Continuation<*>): Any? =
        (suspend { a.hide() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
