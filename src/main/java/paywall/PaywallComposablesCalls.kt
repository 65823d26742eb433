package paywall

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import runtime.runComposable

/** [PaywallScreen] as lowered code calls it: bit i of [defaults] stands for the default of parameter i. */
object PaywallComposables {
    @JvmStatic
    fun PaywallScreen(
        navController: NavHostController?, enabled: Boolean?, context: Context?, fromPaywallActivity: Boolean,
        onDismiss: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        paywall.PaywallScreen(
            navController = if (defaults and 1 != 0) null else navController,
            enabled = if (defaults and 2 != 0) false else enabled,
            context = if (defaults and 4 != 0) LocalContext.current else context!!,
            fromPaywallActivity = if (defaults and 8 != 0) false else fromPaywallActivity,
            onDismiss = if (defaults and 16 != 0) UnitAction else onDismiss!!,
        )
    }
}
