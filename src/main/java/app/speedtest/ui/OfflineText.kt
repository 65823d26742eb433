/*
 * Composes one of two offline messages as Text, picked by the variant given at construction.
 */
package app.speedtest.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.util.AppUtils
import oh.mypackage.hasnoname.R

class OfflineText(private val variant: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Variant 0 shows the offline title in displayLarge; every other value shows the
        // description in headlineLarge.
        return when (variant) {
            0 -> Text(
                text = AppUtils.getStringResource(R.string.offline),
                style = MaterialTheme.typography.displayLarge
            )
            else -> Text(
                text = AppUtils.getStringResource(R.string.offline_description),
                style = MaterialTheme.typography.headlineLarge
            )
        }
    }

    companion object {
        /**
         * Shared instances, so callers need not build new ones.
         */
        val OFFLINE = OfflineText(0)
        val OFFLINE_DESCRIPTION = OfflineText(1)
    }
}
