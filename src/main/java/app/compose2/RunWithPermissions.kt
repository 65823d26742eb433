package app.compose2

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Runs an onboarding step's follow-up on the context's main thread, after the step's own work: the
 * data-collection consent hands its callback here once the consent flags are written.
 */
fun runWithPermissions(context: Context, action: () -> Unit) {
    ContextCompat.getMainExecutor(context).execute(action)
}
