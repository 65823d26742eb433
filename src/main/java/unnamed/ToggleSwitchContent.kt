/*
 * Draws a switch through mk.h_2.r, feeding it the current Boolean in checked, a background-colored
 * modifier, a scaled size and a change callback that persists across recompositions. The trailing
 * content is a SwitchContentLambda built from the same captured values.
 */
package unnamed

import android.content.Context
import app.resources.AppColors
import kotlin.jvm.internal.Lambda
import s1.r0

/**
 * Composable content that renders the toggle with a background modifier and a remembered
 * change callback bound to [checked].
 */
class ToggleSwitchContent(
    val size: Float,
    val checked: y0.n1_2<*>,
    val color: Context,
    val label: () -> Unit,
    val icon: () -> Unit,
) : Lambda<Unit>(2), (y0.o_2, Int) -> Unit {

    override fun invoke(p1: y0.o_2, p2: Int) {
        // When p2 masked with 0xb equals 2 and B() is true, only Q() runs and nothing else is
        // emitted.
        if ((p2 and 0xb) == 2 && (p1 as y0.s_2).B()) {
            p1.Q()
        } else {
            val tint = androidx.compose.foundation.a_2.e(l1.o_2.c, AppColors.backgroundColor, r0.a)
            val checked_ = checked.value as Boolean
            val scale = xb.b_2.e(size, -20)
            val composer = p1 as y0.s_2
            composer.W(231946911)
            var obj = composer.L()
            // The callback is created only when L() returns y0.n_2.b; it is then stored through
            // g0, and later passes reuse the stored StateToggleAction.
            if (obj === y0.n_2.b) {
                obj = StateToggleAction(checked, 1)
                composer.g0(obj)
            }
            val onCheckedChange = obj as () -> Unit
            composer.s(false)
            mk.h_2.r(
                checked_, onCheckedChange, tint, scale, null, null,
                g1.e_2.c(1959224589, SwitchContentLambda(color, label, checked, icon), composer),
                composer, 1572912, 48,
            )
        }
    }
}
