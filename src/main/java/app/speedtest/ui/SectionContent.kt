/*
 * Chooses what to compose from variant: 0 calls showResult, 1 showBanner, any other value
 * SplashScreen, each given the same context, action and flags, with changed having its lowest bit
 * set.
 */
package app.speedtest.ui

import android.content.Context
import androidx.compose.runtime.Composable
import app.core2.ComposeUtils

class SectionContent(
    private val context: Context,
    private val action: () -> Unit,
    private val changed: Int,
    private val flags: Int,
    private val variant: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        return when (variant) {
            0 -> ComposeUtils.showResult(context, action, changed or 1, flags)
            1 -> ComposeUtils.showBanner(context, action, changed or 1, flags)
            else -> SplashScreen(context, action, changed or 1, flags)
        }
    }
}
