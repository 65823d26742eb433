/*
 * Composes a location-permission explanation for the speed test: a heading, an icon, either a
 * compulsory notice or a location line, a mixed-weight paragraph and a continue button that calls
 * onContinue. The mode picks whether this column is drawn directly or inside a full-width card
 * with 32 dp corners; the card path builds a second instance with mode 0, so the same column is
 * reused and nesting stops after one level.
 */
package app.speedtest.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose2.ActionButton
import app.resources.AppColors
import app.resources.headingStyle
import app.resources.paragraphStyle
import app.util.AppUtils
import app.core2.ComposeUtils
import oh.mypackage.hasnoname.R

class SpeedTestScreen(
    private val compulsory: Boolean,
    private val onContinue: () -> Unit,
    private val mode: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Mode 0 draws the content itself, any other mode wraps it in a rounded card
        when (mode) {
            0 -> {
                // Children are centred and spaced 16 dp apart, inside 16 dp of padding on every
                // side.
                Column(
                    modifier = Modifier.padding(16.dp).fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The heading uses the app heading style with its size overridden to 24 sp.
                    Text(
                        AppUtils.getStringResource(R.string.speed_accuracy),
                        style = MaterialTheme.typography.headingStyle().copy(fontSize = 24.sp)
                    )

                    // Decorative 70 dp image; the empty content description gives accessibility
                    // services no text to read for it.
                    Image(
                        painter = painterResource(R.drawable.location_speed_test_icon),
                        contentDescription = "",
                        modifier = Modifier.size(70.dp)
                    )

                    // When compulsory is true only the compulsory notice appears, left-aligned
                    // across the full width; otherwise a small pin icon and the location
                    // permission text sit in a row instead.
                    if (compulsory) {
                        Text(
                            AppUtils.getStringResource(R.string.this_is_compulsory),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    } else {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A 16 dp icon tinted with the app icon colour, separated from its
                            // text by the 6 dp spacer.
                            Icon(
                                painter = painterResource(R.drawable.icon_location_on),
                                contentDescription = "",
                                modifier = Modifier.size(16.dp),
                                tint = AppColors.iconTint
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                AppUtils.getStringResource(R.string.location_permission),
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }

                    // The paragraph is built from three spans that copy colour, size, weight and
                    // family from the paragraph style; only the middle phrase swaps the weight for
                    // bold. Other style fields, such as line height, are not copied into the
                    // spans.
                    val explanation = buildAnnotatedString {
                        // The paragraph style is read once and shared by all three spans.
                        val bodyStyle = MaterialTheme.typography.paragraphStyle()
                        withStyle(
                            SpanStyle(
                                color = bodyStyle.color,
                                fontSize = bodyStyle.fontSize,
                                fontWeight = bodyStyle.fontWeight,
                                fontFamily = bodyStyle.fontFamily
                            )
                        ) {
                            append("Speedtest uses your ")
                        }
                        withStyle(
                            SpanStyle(
                                color = bodyStyle.color,
                                fontSize = bodyStyle.fontSize,
                                fontWeight = FontWeight.Bold,
                                fontFamily = bodyStyle.fontFamily
                            )
                        ) {
                            append("precise location")
                        }
                        withStyle(
                            SpanStyle(
                                color = bodyStyle.color,
                                fontSize = bodyStyle.fontSize,
                                fontWeight = bodyStyle.fontWeight,
                                fontFamily = bodyStyle.fontFamily
                            )
                        ) {
                            append(" to identify nearby servers and your device's cellular connection to properly configure the test.")
                        }
                    }
                    Text(explanation)

                    // This spacer adds to the column spacing, so the gap between the paragraph and
                    // the button is 16 + 12 + 16 = 44 dp.
                    Spacer(modifier = Modifier.height(12.dp))

                    // The remember call, keyed on onContinue, keeps one click lambda across
                    // recompositions and makes a new one only when a different onContinue is
                    // passed.
                    val onContinueClick = remember(onContinue) { { onContinue() } }
                    ActionButton(textRes = R.string.continue1, onClick = onContinueClick)
                }
            }
            else -> ComposeUtils.ContentCard(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(32.dp),
                content = SpeedTestScreen(compulsory, onContinue, 0)
            )
        }
    }
}
