package app.compose2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens.ComposeScreens
import dataplan.DataPlanItem
import runtime.runComposable
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController

/**
 * The runtime calls that R8 merged into the components file's class (AppComponentsKt): a layout node's
 * Updater.set and mutableStateOf. Kotlin callers reach them under that class's name through the alias below.
 */
object ComposeNodeCalls {
    /** Updater.set: writes value into the current node through setter when inserting or when it changed. */
    @JvmStatic
    fun <V> update(composer: Composer, value: V, setter: Function2<*, V, Unit>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            @Suppress("UNCHECKED_CAST")
            composer.apply(value, setter as Any.(V) -> Unit)
        }
    }

    /** mutableStateOf(value, policy). */
    @JvmStatic
    fun <T> mutableValueOf(value: T, policy: SnapshotMutationPolicy<*>): androidx.compose.runtime.MutableState<T> {
        @Suppress("UNCHECKED_CAST")
        return mutableStateOf(value, policy as SnapshotMutationPolicy<T>)
    }

    /** mutableStateOf(value, policy) as Java callers call it, typed as the holder they store it in. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T, S : androidx.compose.runtime.MutableState<T>> createSnapshotState(value: T, policy: SnapshotMutationPolicy<*>): S =
        mutableValueOf(value, policy) as S

    /** AppComponents.kt's navigateToRoute (the start destination kept, one copy of [route] on top), as callers name it here. */
    @JvmStatic
    fun navigateTo(navController: m5.c0_2, route: String) = navigateToRoute(navController as NavHostController, route)

    /** The same navigateToRoute under its own name, as callers of AppComponentsKt call it. */
    @JvmStatic
    fun navigateToRoute(navController: m5.c0_2, route: String) = navigateTo(navController, route)

    /** AppComponents.kt's navigateToNextOnboardingScreen: step [index] done, on to the next pending one or [onComplete]. */
    @JvmStatic
    fun navigateToStep(navController: m5.c0_2, steps: List<onboarding.OnBoardingScreen>, index: Int, onComplete: () -> Unit) =
        navigateToNextOnboardingScreen(navController as NavHostController, steps, index, onComplete)

    /**
     * The onboarding's data-collection step: the personalised-tips consent page; the answer is stored
     * (app.onboarding.ConsentAction: granted or skipped), which then hands the stored consent to [onNext].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun OnboardingFinishScreen(screenTimeGoal: Float, onNext: (Boolean) -> Unit) {
        val context = androidx.compose.ui.platform.LocalContext.current
        showPersonalizedTipsDialog(context) { granted -> app.onboarding.ConsentAction(context, onNext, if (granted) 0 else 1)() }
    }

    /** ComponentPieces' shimmer, as the home's plan section calls it here. */
    @JvmStatic
    fun shimmer(modifier: Modifier): Modifier = app.compose2.shimmer(modifier)

    /** BackNavigationBar for a lowered caller: the back arrow runs [onBack] while [backEnabled] holds. */
    @JvmStatic
    fun BackTopBar(backEnabled: Boolean, title: String, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) { BackNavigationBar(backEnabled, title, onBack) }

    /** The home's plan section with no plan yet: the no-plan text and the set-your-plan button, which runs [onClick]. */
    @JvmStatic
    fun EmptyDataPlans(context: Context, onClick: () -> Unit, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            ComposeScreens.NoDataPlanPlaceholder(Modifier.fillMaxWidth(), currentComposer, 6)
            DataPlanButton(true, 0, 0L, null, onClick, currentComposer, 0, 15)
        }
    }

    /** showLoadingIndicator as lowered code calls it, with its composer (unnamed.ComposableDispatchLambda kind 4). */
    @JvmStatic
    fun showLoadingIndicator(composer: Composer, changed: Int) = runComposable(composer, changed) { app.compose2.showLoadingIndicator() }

    /** The usage screen's loading placeholder (DataUsageLoadingPlaceholder) under the name its restart calls. */
    @JvmStatic
    fun ProgressContent(composer: Composer, changed: Int) = DataUsageLoadingPlaceholder(composer, changed)

    /** The home's plan section: each stored plan's card; a click on it runs [onClick]. */
    @JvmStatic
    fun DataPlanList(plans: List<Any>, onClick: () -> Unit, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            plans.forEach { showDataPlanItem(dataPlanItem = it as DataPlanItem) }
        }
    }
}

/** AppComponentsKt, as Kotlin callers name the class holding these calls. */
typealias AppComponentsKt = ComposeNodeCalls

/** NavigationUtils, the name lowered callers give the same class for navigateTo. */
typealias NavigationUtils = ComposeNodeCalls
