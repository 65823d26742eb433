/*
 * Stores one InfoRow call's arguments so Compose can run that row again with the same values.
 */
package app.appinfo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.content.CdmaSignalChecks

// Recomposition lambda for an info row
class InfoRowContentLambda(
    private val finalTitleRes: Int,
    private val finalText: String,
    private val showAppInfoIcon: Boolean,
    private val showAppDivider: Boolean,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changed value is ignored. The stored flags get their lowest bit set to force
     * recomposition, and default passes through unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        CdmaSignalChecks.InfoRow(
            finalTitleRes,
            finalText,
            showAppInfoIcon,
            showAppDivider,
            composer,
            updateChangedFlags(this.changed or 1),
            default,
        )
    }
}
