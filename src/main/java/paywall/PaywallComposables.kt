/*
 * Builds the paywall screen from a factory-made StateViewModel, a remembered visibility flag and a
 * RevenueCat dialog that is composed only while the flag is true. A LaunchedEffect keyed on Unit
 * runs PaywallShownCoroutine once when the screen enters composition; it sets the flag, which
 * recomposes the screen and shows the dialog. Completion and dismissal both go through
 * LambdaDispatcher, which gets the ViewModel, nav controller, callback, state snapshot and the
 * same flag.
 */
package paywall

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.ui.revenuecatui.PaywallDialogOptions
import app.ui.lambda.LambdaDispatcher

// Public entry point for the paywall screen.
@Composable
fun PaywallScreen(
    navController: NavHostController? =  null,
    enabled: Boolean? = false,
    context: Context = LocalContext.current,
    fromPaywallActivity: Boolean = false,
    onDismiss: () -> Unit = UnitAction,
) {
    val factory = PaywallViewModelFactory(enabled, fromPaywallActivity, context)
    // viewModel(factory) hands back the existing instance for this owner on recomposition, so the
    // factory only creates one when none exists yet.
    val stateViewModel: StateViewModel = viewModel(factory = factory)
    val currentState = stateViewModel.state.value
    // paywallVisible starts false; PaywallShownCoroutine sets it to true during the LaunchedEffect.
    val paywallVisible = remember { mutableStateOf(false) }

    if (paywallVisible.value) {
        PaywallDialog(onComplete = LambdaDispatcher(stateViewModel, navController, onDismiss, currentState, paywallVisible, 11))
    }

    LaunchedEffect(Unit) {
        PaywallShownCoroutine(context, stateViewModel, paywallVisible)
    }
}

// Presents the RevenueCat-managed paywall dialog.
// The dismiss callback is remembered and only replaced when onComplete changes.
@Composable
fun PaywallDialog(onComplete: (CustomerInfo?) -> Unit) {
    val builder = PaywallDialogOptions.Builder()
        .setRequiredEntitlementIdentifier("pro")
        .setListener(PaywallListenerAdapter(onCompleted = onComplete))
    // Keying remember on onComplete keeps one dismiss lambda across recompositions; dismissing
    // sends null customer info to the purchase callback.
    val dismissRequest: () -> Unit = remember(onComplete) { { onComplete(null) } }

    com.revenuecat.purchases.ui.revenuecatui.PaywallDialog(
        builder.setDismissRequest(dismissRequest).build()
    )
}
