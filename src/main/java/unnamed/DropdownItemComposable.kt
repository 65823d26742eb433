/*
 * Row content for a dropdown menu item: an icon followed by a text label, both coloured with
 * textColor.
 */
package unnamed

import app.compose.internal.o3_2
import app.compose.internal.p6_2
import app.compose.internal.q6_2
import app.compose.internal.r6_2

class DropdownItemComposable(
    val iconRes: Int,
    val textColor: Long,
    val labelRes: Int
) : (c0.m1_2, y0.o_2, Int) -> Unit {
    override fun invoke(scope: c0.m1_2, composer: y0.o_2, changed: Int) {
        // skip when nothing relevant changed and the composer allows skipping
        if ((changed and 0x51) == 16 && (composer as y0.s_2).B()) {
            (composer as y0.s_2).Q()
        } else {
            // Example: changed 16 masks with 0x51 to 16 and can skip, while changed 17 masks to 17
            // and always reaches this drawing branch.
            o3_2.a(pe.m_2.D0(iconRes, composer, 0), null, null, textColor, composer, 56, 4)
            val modifier = androidx.compose.foundation.layout.a_2.u(l1.o_2.c, 4, 0.0f, 0.0f, 0.0f, 14)
            val label = gh.a_2.Q1(labelRes, composer)
            val localTypography = r6_2.b
            // The style read from the composer for r6_2.b is passed, together with textColor, into
            // the q2.i0_2.b call that builds the label's text style.
            val textStyle = ((composer as y0.s_2).l(localTypography) as q6_2).j
            p6_2.b(label, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                q2.i0_2.b(0, 0, 16777214, textColor, 0L, 0L, 0L, null, textStyle, null, null, null), composer, 48, 0, 65532)
        }
    }
}
