package app.compose2

import androidx.compose.runtime.Composer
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
}

/** AppComponentsKt, as Kotlin callers name the class holding these calls. */
typealias AppComponentsKt = ComposeNodeCalls

/** NavigationUtils, the name lowered callers give the same class for navigateTo. */
typealias NavigationUtils = ComposeNodeCalls
