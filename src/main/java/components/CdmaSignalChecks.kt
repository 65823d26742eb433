package components

import androidx.compose.runtime.Composer
import speedtest.StartTestButton

/** The lowered composables the speed test's ContentLambda restarts. */
object CdmaSignalChecks {

    /** The speed test's start button (StartTestButton): enabled, its label's string resource, the click. */
    @JvmStatic
    fun Content(enabled: Boolean, mask: Int, content: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        StartTestButton(enabled, mask, content, composer, changed, defaults)
}
