package app.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import runtime.runComposable

/**
 * The launcher activity's content lambdas (R8 merged them; kind picks the body). Kind 17 is the root screen
 * AskPermissions sets, built with the activity and the apps repository. Its content is what
 * `app.launch.MainScreenContent` shows (splash, onboarding or home); that file is not in the build yet (it reads
 * the activity's `mainViewModel`, see the README), so for now the root is the full-screen box it goes in.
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
        runComposable(composer, 0) { Box(Modifier.fillMaxSize()) }
    }
}
