/*
 * Holds a full set of card parameters and, when composed, passes them unchanged to renderInfoCard,
 * except changed, which gets its lowest bit set.
 */
package app.speedtest.ui

import androidx.compose.runtime.Composable

class InfoCard(
    private val paddingStart: Float,
    private val paddingTop: Float,
    private val label: String,
    private val labelStyle: Int,
    private val iconSize: Float,
    private val iconPadding: Float,
    private val background: Long,
    private val contentColor: Long,
    private val borderWidth: Float,
    private val cornerRadius: Float,
    private val changed: Int,
    private val mask: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The or 1 forces bit 0 on: changed 4 reaches the call as 5, and 5 stays 5.
        return renderInfoCard(paddingStart, paddingTop, label, labelStyle, iconSize, iconPadding, background, contentColor, borderWidth, cornerRadius, changed or 1, mask)
    }
}
