/*
 * Forwards its stored text, context, progress, enabled flag and onNext callback to
 * ProbeUtils.EnableDataUsageCard when invoked as a composable.
 */
package app.onboarding

import android.content.Context
import androidx.compose.runtime.Composable
import app.probe.ProbeUtils

class PermissionRationaleDialog(
    val text: String,
    val context: Context,
    val progress: Float,
    val enabled: Boolean,
    val onNext: () -> Unit
) {

    @Composable
    operator fun invoke() {
        ProbeUtils.EnableDataUsageCard(text, context, progress, enabled, onNext)
    }
}
