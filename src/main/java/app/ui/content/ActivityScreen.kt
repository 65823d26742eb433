package app.ui.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.launch.ConfigureFirebaseRoutine
import app.launch.MainScreenContent
import apps.AppsRepository
import kotlin.jvm.internal.Lambda
import oh.mypackage.hasnoname.AskPermissions
import onboarding.OnboardingViewModel
import runtime.runComposable

/**
 * The launcher activity's content lambdas (R8 merged them; kind picks the body). Kind 17 is the root screen
 * AskPermissions sets, built with the activity and the apps repository: it makes the activity's main view-model
 * (`OnboardingViewModel` over that repository) and runs the first-screen routine (`ConfigureFirebaseRoutine`).
 * Its content is what `app.launch.MainScreenContent` shows (splash, onboarding or home).
 */
class ActivityScreen(
    @JvmField val kind: Int,
    @JvmField val activity: Any?,
    @JvmField val repository: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            17 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    root(composer)
                }
            }
        }
    }

    private fun root(composer: Composer) {
        val activity = activity as AskPermissions
        runComposable(composer, 0) {
            // kept in the activity's store under its own key, apart from an OnboardingViewModel a screen's factory builds
            activity.mainViewModel = viewModel(key = "mainViewModel") { OnboardingViewModel(repository as AppsRepository) }
            LaunchedEffect(Unit) { ConfigureFirebaseRoutine(activity).invoke() }
            MainScreenContent(activity)
        }
    }
}
