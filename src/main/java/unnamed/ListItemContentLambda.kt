/*
 * Draws the row for one index. It first folds whether itemScope and index changed into the changed
 * flags. When those flags and B() allow, the work is skipped; otherwise it hands the item, a width
 * and two lambdas built from clickTarget and from screenState, actionScope and actionHost to
 * vg.a_2.B.
 */
package unnamed

import android.content.res.Resources
import app.compose.internal.p4_2

/** Item content of the lazy list: one row per list element. */
class ListItemContentLambda(
    @JvmField val items: List<Any?>,
    @JvmField val itemWidthPx: Int,
    @JvmField val clickTarget: m5.c0_2,
    @JvmField val screenState: zm.d_2,
    @JvmField val actionScope: fl.d0_2,
    @JvmField val actionHost: p4_2
) : kotlin.jvm.internal.Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as d0.c_2
        val index = (p2 as Number).toInt()
        val composer = p3 as y0.o_2
        val changed = (p4 as Number).toInt()
        val dirty: Int
        // Mask 6 being zero means the caller gave no flags for itemScope, so g decides: 4 when it
        // reports true, else 2.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as y0.s_2).g(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The same step for index on mask 0x30, giving 32 or 16.
        val dirtyWithIndex = if ((changed and 0x30) == 0) dirty or (if ((composer as y0.s_2).e(index)) 32 else 16) else dirty
        // Worked case: changed = 128 with g and e both false gives 128|2|16 = 146, and 146 and
        // 0x93 = 146, so B() is consulted; changed = 0 gives 18 and the row is always drawn.
        if ((dirtyWithIndex and 0x93) == 146 && (composer as y0.s_2).B()) {
            (composer as y0.s_2).Q()
        } else {
            val item = items.get(index) as an.a_2
            val impl = composer as y0.s_2
            impl.W(-2060868566)
            // The pixel width is divided by the system display density, e.g. 540 px at density 2.0
            // gives 270f; the W call above and s(false) below bracket this call.
            vg.a_2.B(
                null, item, itemWidthPx / Resources.getSystem().displayMetrics.density,
                TwoCaptureLambda(0, clickTarget, item),
                FourCaptureLambda(screenState, item, actionScope, actionHost, 0), impl, 0, 1
            )
            impl.s(false)
        }
        return Unit
    }
}
