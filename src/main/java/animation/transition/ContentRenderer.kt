/*
 * Bundles five unrelated behaviours behind one two-argument function object, with kind choosing
 * the behaviour. Three are Compose UIs: a fading content wrapper, a days input row and a speed
 * test result card. The other two are a zoom gesture handler for a chart and a reader for a zip
 * extended timestamp extra field. invoke is the only entry point: it routes kinds 0, 2 and 3 to
 * the Content composable, kind 1 to zoom and every other value to readExtendedTimestamp. The four
 * constructor slots are untyped, and each branch casts them to what it expects, so values that do
 * not match the kind fail at the first cast with a ClassCastException.
 */
package animation.transition

import android.content.Context
import android.graphics.RectF
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chart.ChartLayout
import components.SpeedStat
import gesture.ScrollDelta
import java.io.IOException
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import oh.mypackage.hasnoname.R
import okio.BufferedSource
import scroll.ScrollController
import speedtest.SpeedTestResult
import theme.CardBackground
import theme.CardCornerRadius
import theme.CardFooterBackground
import theme.inputStyle
import theme.labelStyle
import theme.titleStyle
import widgets.FooterButton
import zoom.ZoomState

/**
 * Behaves as a (p1, p2) function whose meaning depends on kind; first through fourth carry that
 * kind's inputs and are read only inside the branch kind selects, so their types differ from one
 * kind to the next.
 */
@Suppress("UNCHECKED_CAST")
class ContentRenderer(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    /**
     * Held as a value so invoke can call Content in the two-argument composable shape, passing on
     * the Composer and Int it receives.
     */
    private val content: @Composable () -> Unit = { Content() }

    @Composable
    private fun Content() {
        // Only kinds 0, 2 and 3 reach here through invoke, so the else branch renders the result
        // card for kind 3.
        when (kind) {
            0 -> {
                val transition = first as Transition<Any?>
                val animationSpec = second as FiniteAnimationSpec<Float>
                // Target alpha is 1 for the state equal to third and 0 for any other, so this
                // content fades in when the transition settles on third and fades out when it
                // leaves; the supplied spec times every segment.
                val alpha by transition.animateFloat(transitionSpec = { animationSpec }) { state ->
                    if (state == third) 1f else 0f
                }
                // Reading alpha inside the graphicsLayer block applies each frame at the layer
                // level; the lambda in fourth is drawn with third as its argument even while fully
                // transparent.
                Box(modifier = Modifier.graphicsLayer { this.alpha = alpha }) {
                    (fourth as @Composable (Any?) -> Unit)(third)
                }
            }
            // The caller owns value and onValueChange, so the field shows new text only once the
            // caller passes the edited string back in.
            2 -> {
                val value = first as String
                val onValueChange = second as (String) -> Unit
                val focusManager = third as FocusManager
                val onDone = fourth as () -> Unit
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Column {
                        Text(
                            text = stringResource(R.string.cycle_duration_days),
                            style = MaterialTheme.typography.labelStyle(),
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Every edit is forwarded unfiltered; the Decimal keyboard limits what
                            // is offered but does not validate the string, so parsing stays with
                            // the caller. On Done, focus is cleared before onDone runs.
                            BasicTextField(
                                value = value,
                                onValueChange = { onValueChange(it) },
                                modifier = androidx.compose.foundation.layout.a_2.x(Modifier.padding(end = 3.dp), 1),
                                textStyle = MaterialTheme.typography.inputStyle(),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Decimal,
                                    imeAction = ImeAction.Done,
                                ),
                                keyboardActions = KeyboardActions(onDone = {
                                    focusManager.clearFocus()
                                    onDone()
                                }),
                                maxLines = 1,
                            )
                        }
                    }
                }
            }
            else -> {
                // The whole card is clickable with no indication, using the caller's interaction
                // source.
                val interactionSource = first as MutableInteractionSource
                val onClick = second as () -> Unit
                val context = third as Context
                val result = fourth as SpeedTestResult
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(interactionSource = interactionSource, indication = null, onClick = { onClick() }),
                ) {
                    // Rounded on three corners with the bottom end square (shape order is top
                    // start, top end, bottom end, bottom start); the two stacked paddings add up
                    // to 20.dp on top, 16.dp at the bottom and 24.dp on each side.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                CardBackground,
                                RoundedCornerShape(CardCornerRadius, CardCornerRadius, 0.dp, CardCornerRadius),
                            )
                            .padding(top = 4.dp)
                            .padding(horizontal = 24.dp, vertical = 16.dp),
                    ) {
                        // Both boxes take weight 1f, so download and upload each get half of the
                        // row's width; each label is the resource string, a space, then that
                        // measurement's unit.
                        Row(modifier = Modifier.fillMaxWidth()) {
                            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                                SpeedStat(
                                    R.drawable.icon_arrow_down_right,
                                    context.getString(R.string.download) + " " + result.download.unit,
                                    result.download.value,
                                )
                            }
                            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                                val label = context.getString(R.string.upload)
                                val upload = result.upload
                                SpeedStat(R.drawable.icon_arrow_up_right, label + " " + upload.unit, upload.value)
                            }
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Locale.ROOT keeps the uppercasing the same whatever the device
                            // locale, avoiding locale-specific case rules.
                            Text(
                                text = result.name.uppercase(Locale.ROOT),
                                style = MaterialTheme.typography.titleStyle(),
                            )
                        }
                    }
                    // The text row takes the remaining width through weight 1f, and FooterButton
                    // follows at the end with a shape rounded only on its bottom start corner.
                    Row(modifier = Modifier.fillMaxWidth().background(CardFooterBackground, RectangleShape)) {
                        Row(modifier = Modifier.weight(1f).padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)) {
                            Image(
                                painter = painterResource(R.drawable.speed_test_icon),
                                contentDescription = null,
                                modifier = Modifier.size(32.dp),
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = buildAnnotatedString {
                                    // The four spans share colour and 12.sp size and differ only
                                    // in weight, alternating between two weights so the second and
                                    // fourth phrases stand apart from the first and third.
                                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.b(), fontSize = 12.sp, fontWeight = FontWeight.l_3)) {
                                        append("Check your connection's ")
                                    }
                                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.b(), fontSize = 12.sp, fontWeight = FontWeight.o)) {
                                        append("max speed")
                                    }
                                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.b(), fontSize = 12.sp, fontWeight = FontWeight.l_3)) {
                                        append(" with a ")
                                    }
                                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.b(), fontSize = 12.sp, fontWeight = FontWeight.o)) {
                                        append("Speed Test!")
                                    }
                                },
                            )
                        }
                        FooterButton(RoundedCornerShape(0.dp, 0.dp, 0.dp, CardCornerRadius))
                    }
                }
            }
        }
    }

    /**
     * p1 and p2 change meaning with kind: Composer and Int for the composable kinds, zoom factor
     * and centroid for kind 1, and header id and data size for the rest. Numbers are taken as
     * Number, so any boxed numeric type is accepted.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Composable lambdas are compiled to (Composer, Int) -> Unit
            0, 2, 3 -> (content as (Composer, Int) -> Unit)(p1 as Composer, (p2 as Number).toInt())
            1 -> zoom((p1 as Number).toFloat(), p2 as Offset)
            else -> readExtendedTimestamp((p1 as Number).toInt(), (p2 as Number).toLong())
        }
    }

    /**
     * first is the zoom state, second the scroll controller, third supplies the chart bounds and
     * fourth the scope for the scroll. The scroll is launched rather than awaited, so it can
     * complete after zoom returns, with the new scale already set.
     */
    private fun zoom(zoomFactor: Float, centroid: Offset) {
        val zoomState = first as ZoomState
        val centroidX = centroid.x
        val scrollController = second as ScrollController
        // Captured before rescaling, so the anchor below is measured at the old scale.
        val scrollOffset = scrollController.offset.floatValue
        val bounds: RectF = (third as ChartLayout).bounds
        // Set before the scale changes, even when setScale ends up leaving the value as it was.
        zoomState.zoomedByUser = true
        val scale = zoomState.scale
        val previousScale = scale.floatValue
        // The result is read back from scale instead of using the product, so the value setScale
        // actually stores is the one used below.
        zoomState.setScale(scale.floatValue * zoomFactor)
        // Keep the point under the gesture centroid in place after rescaling
        val delta = if (scale.floatValue == previousScale) {
            // An unchanged scale gives a zero scroll, so a gesture with no effect does not shift
            // the content.
            ScrollDelta(0f)
        } else {
            val anchor = scrollOffset + centroidX - bounds.left
            // anchor is the centroid's distance from the start of the scrolled content at the old
            // scale, and scrolling by (new/old − 1)·anchor keeps that point under the gesture.
            // Example: offset 100, centroid x 250 and bounds.left 50 give anchor 300; going from
            // scale 1 to 2 scrolls by 2·300 − 300 = 300.
            ScrollDelta(scale.floatValue / previousScale * anchor - anchor)
        }
        (fourth as CoroutineScope).launch { scrollController.scrollBy(delta) }
    }

    /**
     * Entries with another header id are ignored without reading. For this id, times go to the Ref
     * holders in second, third and fourth as modified, access and created time; a holder whose
     * flag is clear is left untouched.
     */
    private fun readExtendedTimestamp(headerId: Int, dataSize: Long) {
        // Extended timestamp extra field
        if (headerId == 21589) {
            // Counts the bytes the flagged times need, starting at 1 for the flags byte.
            var required = 1L
            if (dataSize < 1L) {
                throw IOException("bad zip: extended timestamp extra too short")
            }
            val source = first as BufferedSource
            // Only bits 0, 1 and 2 of the flags byte are examined; other bits are ignored.
            val flags = source.readByte().toInt()
            val hasModifiedTime = flags and 1 == 1
            val hasAccessTime = flags and 2 == 2
            val hasCreatedTime = flags and 4 == 4
            // With the modified bit set the total becomes 5; without it, access time alone also
            // reaches 5, and created time is added in the check below. Example: flags 7 needs 1 +
            // 4 + 4 + 4 = 13 bytes, flags 2 needs 5.
            if (hasModifiedTime) {
                required = 5L
            }
            if (hasAccessTime) {
                required += 4L
            }
            // The size check comes before any time is read, so a field too short for its flags
            // throws without updating any holder.
            if (dataSize < (if (hasCreatedTime) required + 4L else required)) {
                throw IOException("bad zip: extended timestamp extra too short")
            }
            // Times are read in the fixed order modified, access, created, each as a little-endian
            // signed 32-bit value multiplied by 1000 into a Long, turning seconds into
            // milliseconds; a negative stored value stays negative.
            if (hasModifiedTime) {
                (second as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
            }
            if (hasAccessTime) {
                (third as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
            }
            if (hasCreatedTime) {
                (fourth as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
            }
        }
    }
}
