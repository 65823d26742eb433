package mm

import androidx.compose.runtime.Composer
import app.compose2.DataPlanButton

/** DataPlanButton's restart lambda: the button called again with its arguments and [changed] or 1. */
class m_2(
    private val show: Boolean,
    private val textRes: Int,
    private val color: Long,
    private val iconRes: Int?,
    private val onClick: uk.a_2,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        DataPlanButton(show, textRes, color, iconRes, onClick, composer, y0.u_2.p(changed or 1), defaults)
    }
}
