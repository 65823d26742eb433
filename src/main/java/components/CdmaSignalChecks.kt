package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.runComposable

/** The lowered composables the speed test's ContentLambda restarts. */
object CdmaSignalChecks {

    /** A number shown in a box that runs [content] on a click while [enabled]. */
    @JvmStatic
    fun Content(enabled: Boolean, mask: Int, content: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) {
            Box(Modifier.clickable(enabled = enabled, onClick = content)) { Text(mask.toString()) }
        }
}
