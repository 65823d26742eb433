/*
 * Stateless composable lambda that draws the plus icon with the create-new-plan string as its
 * label, tinted with the app icon tint.
 */
package unnamed

import oh.mypackage.hasnoname.R
import app.compose.internal.o3_2
import app.resources.AppColors

class CreatePlanIconComposable(arity: Int) : (y0.o_2, Int) -> Unit {
    override fun invoke(composer: y0.o_2, changed: Int) {
        // skip when nothing relevant changed and the composer allows skipping
        if ((changed and 0xb) == 2 && (composer as y0.s_2).B()) {
            (composer as y0.s_2).Q()
        } else {
            // Reached when changed masked with 0xb is not 2, for example changed 3, or when B()
            // returns false. Changed 2 masks to 2, so it can take the skip branch instead.
            o3_2.a(pe.m_2.D0(R.drawable.icon_plus, composer, 0), gh.a_2.Q1(R.string.create_new_plan, composer), null,
                AppColors.iconTint, composer, 8, 4)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = CreatePlanIconComposable(2)
    }
}
