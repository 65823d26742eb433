package datausage

import android.content.Context
import androidx.compose.runtime.Composer
import app.compose2.DataUsageScreen
import navigation.NavController

/** DataUsageScreen's restart lambda: the screen called again with its arguments and [changed] or 1. */
class DataUsageScreenRestart(
    private val navController: NavController,
    private val context: Context?,
    private val spacing: Float,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        DataUsageScreen(navController, context, spacing, composer, y0.u_2.p(changed or 1), defaults)
    }
}
