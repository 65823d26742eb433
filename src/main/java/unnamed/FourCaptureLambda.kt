package unnamed

import app.flow.PlanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * R8's bucket of small lambdas over four captured values; kind 0 (the one built here) is a plan row's delete: the
 * plan screen's view model [first] keeps the plan [second]'s id as the one to delete, and the remove sheet [fourth]
 * opens in [third].
 */
class FourCaptureLambda(
    private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        (first as PlanViewModel).planId.value = (second as ui.ListItem).planId
        (third as CoroutineScope).launch { (fourth as p0.p4_2).show() }
        return Unit
    }
}
