package app.speedtest.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.CdmaSignalChecks
import kotlin.jvm.internal.Lambda

class ContentLambda(
    val enabled: Boolean,
    val mask: Int,
    val content: () -> Unit,
    val changed: Int,
    val defaults: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    // Runs the composable again with the captured arguments when its scope is recomposed
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Setting the low bit makes Compose run the body again instead of skipping it; the
        // incoming changedFlags are ignored.
        CdmaSignalChecks.Content(enabled, mask, content, composer, updateChangedFlags(changed or 1), defaults)
    }
}
