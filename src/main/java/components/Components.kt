package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.resources.AppColors
import app.resources.manropeFamily
import app.screens.ComposeScreens
import buttons.Buttons
import com.airbnb.lottie.LottieComposition
import navigation.NavController
import oh.mypackage.hasnoname.R
import runtime.Composer
import runtime.loweredAs
import runtime.runComposable

/** R8's holder of the composables ComposeScreens' pages use: the onboarding permission page, and two libraries' own. */
object Components {
    /**
     * An onboarding permission page: the step's progress, its picture, title and [content] (a compiled
     * `@Composable () -> Unit`), the button that asks for the permission ([onContinue]) and, with [showSkip] and an
     * [onSkip], a Skip link. Bits 3, 7 and 8 of [defaults] stand for the modifier, [showBack] and [onSkip] defaults.
     */
    @JvmStatic
    fun PermissionPage(
        buttonTextRes: Int, showSkip: Boolean, progress: Float, modifier: Modifier?, imageRes: Int, titleRes: Int,
        content: Any, showBack: Boolean, onSkip: (() -> Unit)?, onContinue: () -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        Column(
            modifier = (if (defaults and 0x8 != 0) Modifier else modifier ?: Modifier).fillMaxSize().padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            ComposeScreens.ProgressRow(progress, currentComposer, 0, 0)
            Image(painterResource(imageRes), null, Modifier.size(160.dp))
            Text(
                stringResource(titleRes), color = AppColors.primaryText, fontSize = 22.sp, fontWeight = FontWeight.SemiBold,
                fontFamily = manropeFamily,
            )
            loweredAs<@Composable () -> Unit>(content)()
            Spacer(Modifier.weight(1f))
            Buttons.PrimaryButton(buttonTextRes, 0, 0, AppColors.accent, currentComposer, onContinue)
            val skip = if (defaults and 0x100 != 0) null else onSkip
            if (showSkip && skip != null) {
                Text(
                    stringResource(R.string.skip), color = AppColors.accent, fontFamily = manropeFamily,
                    modifier = Modifier.clickable { skip() }.padding(8.dp),
                )
            }
            Spacer(Modifier.height(16.dp))
        }
    }

    /**
     * Lottie's LottieAnimation as the splash calls it: the composition, the modifier, the iteration count and the
     * content scale; the other values stand at Lottie's defaults (every other bit of [defaults] is set).
     */
    @JvmStatic
    fun LottieAnimation(
        composition: LottieComposition?, modifier: Modifier, isPlaying: Boolean, restartOnPlay: Boolean, speed: Float,
        iterations: Int, outlineMasksAndMattes: Boolean, applyOpacityToLayers: Boolean, enableMergePaths: Boolean,
        renderMode: Int, reverseOnRepeat: Boolean, maintainOriginalImageBounds: Boolean, dynamicProperties: Any?,
        contentScale: ContentScale, clipToCompositionBounds: Boolean, fontMap: Any?, asyncUpdates: Int,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        com.airbnb.lottie.compose.LottieAnimation(composition, modifier, iterations = iterations, contentScale = contentScale)
    }

    /**
     * Navigation Compose's NavHost: the controller, the start route, the modifier, the graph's route and the graph
     * [builder] (a `NavGraphBuilder.() -> Unit`); the alignment and transitions stand at their defaults.
     */
    @JvmStatic
    fun NavHost(
        navController: NavController, startDestination: String, modifier: Modifier, contentAlignment: Alignment?,
        route: String?, enterTransition: Any?, exitTransition: Any?, popEnterTransition: Any?, popExitTransition: Any?,
        builder: (NavGraphBuilder) -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        androidx.navigation.compose.NavHost(navController as NavHostController, startDestination, modifier, route = route, builder = builder)
    }
}
