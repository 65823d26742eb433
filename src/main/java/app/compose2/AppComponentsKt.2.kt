package app.compose2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bj.ApplicationScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import oh.mypackage.hasnoname.R
import app.resources.AppColors
import theme.titleStyle

/**
 * Volatile makes a scope set on one thread visible to readers on other threads.
 */
@Volatile
@JvmField
var applicationScope: ApplicationScope? = null

@JvmField
var firstIconCache: ImageVector? = null

@JvmField
var secondIconCache: ImageVector? = null

@Composable
fun PreviewOverlay(
    state: y.n_2,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onResult: (Any?) -> Unit,
) {
    val value = state.a.value
    // Nothing is shown until the state holds a loaded value
    if (value !is y.l_2) return
    // The preview data is rebuilt only when the loaded value changes, not on every recomposition.
    val previewData = remember(value) { y.g_2(t1.k_2.A(value.a)) }
    y.s_2.c(previewData, onDismiss, modifier, onResult)
}

fun Modifier.cardShadow(elevation: Dp, color: Color): Modifier =
    this.shadow(elevation, ambientColor = color, spotColor = color)

@Composable
fun PreviewOverlayBox(
    state: y.n_2,
    onDismiss: () -> Unit,
    onResult: (Any?) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = if (enabled) modifier.pointerInput(y.f_2.a) { detectTapGestures() } else modifier,
        propagateMinConstraints = true
    ) {
        content()
        // Declared after content, so the overlay draws on top of it, and it takes the default
        // modifier rather than the box's.
        PreviewOverlay(state, onDismiss, onResult = onResult)
    }
}

fun Modifier.defaultCardShadow(): Modifier = cardShadow(16.dp, AppColors.shadow)

// Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits
fun packFloats(first: Float, second: Float): Long {
    val firstBits = first.toRawBits().toLong()
    // The mask keeps only the low 32 bits, because a negative Int sign-extends when widened. For
    // example, packFloats(1f, 2f) gives 0x3F80000040000000, and a second value of -1f contributes
    // only 0xBF800000 without setting the high half.
    val packed = (second.toRawBits().toLong() and 0xffffffffL) or (firstBits shl 32)
    r1.a_2.b
    return packed
}

fun Modifier.cardShadow3(elevation: Dp = 40.dp, color: Color = AppColors.deepShadow): Modifier =
    this.shadow(elevation, ambientColor = color, spotColor = color)

@Composable
fun CustomSwitch(
    checked: Boolean = true,
    onSwitchStateChanged: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val thumbPosition = animateFloatAsState(
        targetValue = if (checked) 1f else -1f,
        label = ""
    )
    // Thumb alignment follows the animated position from start (-1) to end (1)
    val thumbAlignment = remember { derivedStateOf { BiasAlignment(thumbPosition.value, 0f) } }

    Box(
        modifier = Modifier
            .size(40.dp, 22.dp)
            .background(
                if (checked) AppColors.primaryMuted else AppColors.backgroundLight,
                RoundedCornerShape(13.dp)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onSwitchStateChanged() }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The 1dp padding on each side leaves 38dp for the 20dp thumb, so it travels 18dp, and the
        // 22dp track leaves 1dp above and below it.
        Box(
            modifier = Modifier
                .padding(start = 1.dp, end = 1.dp)
                .fillMaxSize(),
            contentAlignment = thumbAlignment.value
        ) {
            Icon(
                imageVector = Icons.Filled.Circle,
                contentDescription = stringResource(if (checked) R.string.enabled else R.string.disabled),
                modifier = Modifier.size(20.dp),
                tint = if (checked) AppColors.primary else AppColors.textTertiary
            )
        }
    }
}

fun anchorAt(anchor: o0.o_2, layout: o0.n_2, offset: Int): o0.o_2 =
    o0.o_2(layout.d.a(offset), offset, anchor.c)

@Composable
fun BackNavigationBarWithAction(
    navigationEnabled: Boolean = true,
    title: String,
    onOptionsClick: () -> Unit,
    onNavClick: () -> Unit,
) {
    // SpaceBetween centres the title only when both icons have equal width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = loadVectorPainter(R.drawable.icon_arrow_left_curved),
            contentDescription = stringResource(R.string.go_back),
            modifier = Modifier.clickable(onClick = { if (navigationEnabled) onNavClick() })
        )
        Text(
            text = title,
            style = MaterialTheme.typography.titleStyle()
        )
        Icon(
            painter = loadVectorPainter(R.drawable.icon_sliders),
            contentDescription = stringResource(R.string.open_options),
            modifier = Modifier.clickable(onClick = { onOptionsClick() })
        )
    }
}

@Composable
@Suppress("StateFlowValueCalledInComposition", "FrequentlyChangedStateReadInComposition")
fun <T> rememberCollectedState(
    flow: Flow<T>,
    initial: T,
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> =
    produceState(initial, flow, context) {
        // Collection runs in the given context, and it is cancelled and restarted when the flow or
        // the context changes. A new initial value alone does not restart it.
        withContext(context) {
            flow.collect { value = it }
        }
    }

@Composable
fun BackNavigationBar(
    navigationEnabled: Boolean = true,
    title: String,
    onNavClick: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Icon(
            painter = loadVectorPainter(R.drawable.icon_arrow_left_curved),
            contentDescription = stringResource(R.string.go_back),
            modifier = Modifier
                .clickable(onClick = { if (navigationEnabled) onNavClick() })
                .align(Alignment.CenterStart)
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.titleStyle()
        )
    }
}

@Suppress("StateFlowValueCalledInComposition", "FrequentlyChangedStateReadInComposition")
@Composable
fun <T> StateFlow<T>.collectAsStateCompat(): State<T> =
    rememberCollectedState(this, value, EmptyCoroutineContext)
