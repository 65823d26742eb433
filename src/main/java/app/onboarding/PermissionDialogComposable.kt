/*
 * Composable wrapper that shows one of two permission screens, passing both the same progress,
 * enabled, context and onNext arguments. Kind 0 shows the request dialog, and any other kind shows
 * the location permission card.
 */
package app.onboarding

import android.content.Context
import androidx.compose.runtime.Composable
import app.probe.ProbeUtils
import app.screens.ComposeScreens

class PermissionDialogComposable(
    val progress: Float,
    val enabled: Boolean,
    val context: Context,
    val onNext: () -> Unit,
    val kind: Int
) {

    @Composable
    operator fun invoke() {
        if (this.kind != 0) {
            ProbeUtils.LocationPermissionCard(this.progress, this.enabled, this.context, this.onNext)
        } else {
            ComposeScreens.PermissionRequestDialog(this.progress, this.enabled, this.context, this.onNext)
        }
    }
}
