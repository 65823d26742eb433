package permission

import android.content.Context
import android.os.PowerManager
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import app.onboarding.PermissionRequestAction
import app.ui.lambda.m_2
import app.onboarding2.InfoScreenContent
import app.screens.ComposeScreens
import kotlinx.coroutines.CoroutineScope
import runtime.Composer
import runtime.updateChangedFlags
import kotlin.coroutines.Continuation

/**
 * The usage-access page's ask: PermissionRequestAction's kind 0 (launches the battery-optimisation exemption request)
 * over the page's launcher (m_2 is the launcher as PermissionRequestAction calls it).
 */
@Suppress("UNCHECKED_CAST")
fun LaunchPermission(launcher: ActivityResultLauncher<*>, kind: Int): PermissionRequestAction =
    PermissionRequestAction(m_2(launcher as ActivityResultLauncher<Any?>), kind)

/** The usage-access page's content: the usage-access explanation (InfoScreenContent). */
object PageSingletons {
    @JvmField
    val content: @Composable () -> Unit = { InfoScreenContent() }
}

/**
 * The page's check when it enters composition (completion: the continuation a compiled coroutine lambda is made
 * with; none here): whether the exemption is already in place, which the page's result handler checks again after
 * the request.
 */
class CheckPermissionEffect(private val context: Context?, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = context!!
        val granted = context.getSystemService(PowerManager::class.java).isIgnoringBatteryOptimizations(context.packageName)
        Log.d("UsageAccessPermissionPage", "isIgnoringBatteryOptimizations = $granted")
    }
}

/** Restarts the usage-access page with its arguments. */
class PermissionPageRestart(
    private val progress: Float,
    private val showSkip: Boolean,
    private val context: Context?,
    private val onComplete: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlag: Int) =
        ComposeScreens.UsageAccessPermissionPage(progress, showSkip, context, onComplete, composer, updateChangedFlags(changed or 1), defaults)
}
