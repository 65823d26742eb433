package p0

import androidx.compose.material.ModalBottomSheetState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Compose material's ModalBottomSheetState under R8's name. */
typealias p4_2 = ModalBottomSheetState

/** The sheet's show, as the suspend blocks call it. */
suspend fun p4_2.c() = show()

/** The sheet's hide, as lowered code calls it: with its continuation, which the hide resumes when it suspends. */
@Suppress("UNCHECKED_CAST")
fun p4_2.b(completion: Continuation<*>): Any? =
    (suspend { hide() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
