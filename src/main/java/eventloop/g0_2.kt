package eventloop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.speedtest.TestListener
import app.speedtest2.SpeedTestRunner

/** The speed test's shared slots: the listener the next run reports to (a), and the latest runner (b). */
object g0_2 {
    @JvmField
    var a: TestListener? = null

    @JvmField
    var b: SpeedTestRunner? = null

    /**
     * The tips list's row (app.compose.ListItemComposable kind 0): the tip's title, bold until it is read, in
     * [modifier]; a divider under it when [showDivider]; a click runs [onClick].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun b(modifier: androidx.compose.ui.Modifier, item: app.tipsui.DataSavingTipItem, showDivider: Boolean, onClick: () -> Unit) {
        androidx.compose.foundation.layout.Column(modifier.clickable(onClick = onClick)) {
            androidx.compose.material3.Text(
                item.title, color = app.resources.AppColors.primaryText,
                fontWeight = if (item.isRead) androidx.compose.ui.text.font.FontWeight.Normal else androidx.compose.ui.text.font.FontWeight.SemiBold,
            )
            if (showDivider) androidx.compose.material3.HorizontalDivider(androidx.compose.ui.Modifier.padding(top = 10.dp))
        }
    }
}
