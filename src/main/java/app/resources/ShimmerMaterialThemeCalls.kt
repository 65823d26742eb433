package app.resources

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import runtime.loweredAs
import runtime.runComposable

/** The app's Material theme ([ShimmerSurface]) as lowered code calls it; bit 0 of [defaults] is darkTheme's default. */
object ShimmerMaterialTheme {
    @JvmStatic
    fun ShimmerSurface(darkTheme: Boolean, content: (Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) {
            app.resources.ShimmerSurface(
                if (defaults and 1 != 0) isSystemInDarkTheme() else darkTheme,
                loweredAs<@Composable () -> Unit>(content),
            )
        }
}
