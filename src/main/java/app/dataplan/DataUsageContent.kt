/*
 * Lays out a clickable data-usage card as one Compose column: a period selector over a shaped
 * background, the total usage headline, rows for mobile, roaming and Wi-Fi data, a gradient
 * divider, and a row of top-app icons. Every value comes from parameters and the composable keeps
 * no state, so it redraws whenever usage, items, loading or titleRes change. Taps on the card that
 * no child consumes go to onClick, while period picks go out through onSelect. spacing is read as
 * dp and sets the inset of the lower sections.
 */
package app.dataplan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose2.showLabeledText
import app.core2.ComposeUtils
import app.theme.AccentColor
import app.theme.CardCornerRadius
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import homestate.TopApps
import homestate.TotalUsage
import oh.mypackage.hasnoname.R

@Composable
fun DataUsageContent(
    onClick: () -> Unit,
    spacing: Float,
    titleRes: Int,
    onSelect: (Int) -> Unit,
    usage: TotalUsage,
    loading: Boolean,
    items: List<TopApps>,
) {
    Column(
        modifier = Modifier.clickable { onClick() },
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Box stacks its children in order, so the ShapedBackground added after this box is
            // drawn on top of the selector wherever the two overlap.
            Box(
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .padding(top = 22.dp),
            ) {
                // The current period is identified by the string resource id titleRes, and the
                // lambda forwards the picked value to onSelect unchanged.
                ComposeUtils.PeriodSelector(
                    selected = titleRes,
                    onSelect = { onSelect(it) },
                )
            }
            // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart, so only the
            // top-end and bottom-start corners get CardCornerRadius.
            ComposeUtils.ShapedBackground(RoundedCornerShape(0.dp, CardCornerRadius, 0.dp, CardCornerRadius))
        }
        Spacer(modifier = Modifier.height(12.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.your_total_usage_is),
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The total is shown exactly as given, so any units or number formatting must already
            // be part of the string.
            Text(text = usage.totalUsage, style = MaterialTheme.typography.displayMedium)
        }
        // spacing is converted directly to dp; for example, 16f gives a 16 dp inset on both sides,
        // plus 4 dp above and below.
        Column(
            modifier =
                Modifier
                    .padding(horizontal = spacing.dp, vertical = 4.dp)
                    .fillMaxWidth(),
        ) {
            showLabeledText(
                iconRes = R.drawable.network_mobile,
                title = stringResource(R.string.mobile_data),
                value = usage.mobileData,
            )
            showLabeledText(
                iconRes = R.drawable.network_roaming,
                title = stringResource(R.string.roaming_data),
                value = usage.roamingData,
            )
            showLabeledText(
                iconRes = R.drawable.network_wifi,
                title = stringResource(R.string.wifi_data),
                value = usage.wifiData,
            )
        }
        // The background is a horizontal gradient of AccentColor at 10%, 25% and 10% alpha,
        // brightest in the middle and painted behind the divider's own 2 dp line.
        Divider(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                AccentColor.copy(alpha = 0.1f),
                                AccentColor.copy(alpha = 0.25f),
                                AccentColor.copy(alpha = 0.1f),
                            ),
                        ),
                        RoundedCornerShape(0.dp),
                    ),
            thickness = 2.dp,
        )
        // Only the start padding uses spacing here, so unlike the usage rows above, this section
        // has no end inset.
        Column(
            modifier =
                Modifier
                    .padding(start = spacing.dp, bottom = 16.dp)
                    .fillMaxWidth(),
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The title sits top-start with 16 dp of top padding, while the shaped background
                // sits top-end in the same box with no padding.
                Text(
                    text = stringResource(R.string.data_usage_by_apps),
                    modifier =
                        Modifier
                            .padding(top = 16.dp)
                            .align(Alignment.TopStart),
                    style = MaterialTheme.typography.titleLarge,
                )
                Box(
                    modifier = Modifier.align(Alignment.TopEnd),
                ) {
                    // With these arguments, only the bottom-start corner is rounded.
                    ComposeUtils.ShapedBackground(RoundedCornerShape(0.dp, 0.dp, 0.dp, CardCornerRadius))
                }
            }
            Row {
                // loading takes priority: while it is true, items is ignored even if it is not
                // empty.
                if (loading) {
                    // Placeholder squares while the app list is loading
                    repeat(0) {
                        Box(
                            modifier =
                                Modifier
                                    .padding(end = 4.dp)
                                    .size(20.dp)
                                    .clip(RoundedCornerShape(4.dp))
                                    .background(AccentColor, RectangleShape),
                        )
                    }
                } else {
                    // Each app gets a 20 dp icon with a 4 dp trailing gap; an empty list leaves
                    // the row empty.
                    for (app in items) {
                        // rememberDrawablePainter is keyed on the drawable, so the painter is
                        // reused across recompositions while appIcon stays the same. appName
                        // serves as the accessibility label.
                        Image(
                            painter = rememberDrawablePainter(app.appIcon),
                            contentDescription = app.appName,
                            modifier =
                                Modifier
                                    .padding(end = 4.dp)
                                    .size(20.dp)
                                    .clip(RoundedCornerShape(4.dp)),
                        )
                    }
                }
            }
        }
    }
}
