package restart

import android.content.Context
import app.screens.ComposeScreens
import runtime.Composer
import runtime.updateChangedFlags

/** Restarts the splash screen with its arguments. */
class SplashRestart(
    private val context: Context?,
    private val onComplete: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlag: Int) =
        ComposeScreens.SplashScreen(context, onComplete, composer, updateChangedFlags(changed or 1), defaults)
}
