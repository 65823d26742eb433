package d

import androidx.compose.runtime.Composer
import app.compose2.PickerSheet

/**
 * R8's merged restart lambda; [kind] picks the composable it calls again. The code builds kind 1 only:
 * the plan sheet (PickerSheet), called again with its arguments and [changed] or 1.
 */
class h_2(
    private val show: Boolean,
    private val closeTheSheet: uk.a_2,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            1 -> PickerSheet(y0.u_2.p(changed or 1), defaults, composer, closeTheSheet, show)
        }
    }
}
