package speedtest

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.resources.AppColors
import app.speedtest.ui.SpeedGaugeDrawer
import oh.mypackage.hasnoname.R
import results.SpeedTestState
import runtime.Composer
import runtime.runComposable

/** The speed-test screen's header: the device ([title]) and, under it, the public IP address. */
fun SpeedTestHeader(context: Context, title: String, subtitle: String, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, style = MaterialTheme.typography.titleMedium, color = AppColors.primaryText)
            Text(context.getString(R.string.ip_address, subtitle), style = MaterialTheme.typography.bodyMedium, color = AppColors.secondaryText)
        }
    }

/**
 * The speed gauge: an arc ([SpeedGaugeDrawer]) filled to [progress] of [scale], with the [reading], its
 * [unitLabel] and the [caption] (a string resource) inside. A set bit i of [defaults] leaves parameter i at its
 * default: the arc starts at 135° with a 90° gap, in the progress colour, 12 dp wide, in a 220 dp square.
 */
fun SpeedGauge(
    progress: Float, scale: Float, unitLabel: String, reading: String, startAngle: Float, gapAngle: Float,
    caption: Int, color: Long, strokeWidth: Float, size: Float,
    composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer, changed) {
    val drawer = SpeedGaugeDrawer(
        AppColors.progressTrack.value.toLong(),
        if (defaults and 0x10 != 0) 135f else startAngle,
        if (defaults and 0x20 != 0) 90f else gapAngle,
        if (defaults and 0x100 != 0) 12f else strokeWidth,
        progress,
        scale,
        if (defaults and 0x80 != 0) AppColors.progress.value.toLong() else color,
    )
    Box(Modifier.size((if (defaults and 0x200 != 0) 220f else size).dp), contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize().padding(8.dp)) { drawer(this) }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(reading, style = MaterialTheme.typography.displaySmall, fontWeight = FontWeight.Bold, color = AppColors.primaryText)
            Text(unitLabel, style = MaterialTheme.typography.bodyMedium, color = AppColors.secondaryText)
            Text(stringResource(caption), style = MaterialTheme.typography.labelLarge, color = AppColors.secondaryText)
        }
    }
}

/** The result figures, one row each: the label and its value. */
fun SpeedTestResults(results: List<SpeedTestState.ResultFigure>, composer: Composer, changed: Int) =
    runComposable(composer, changed) { ResultRows(results) }

@Composable
private fun ResultRows(results: List<SpeedTestState.ResultFigure>) {
    Column(Modifier.fillMaxWidth().padding(top = 16.dp)) {
        for (figure in results) {
            Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(figure.label), color = AppColors.secondaryText)
                Text(figure.value, color = AppColors.primaryText, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/** The start button, with its [label] (a string resource); off while [enabled] is false. */
fun StartTestButton(enabled: Boolean, label: Int, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, changed) {
        Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(label))
        }
    }
