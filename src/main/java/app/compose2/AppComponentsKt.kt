/*
 * Gathers the composables and helpers shared by the usage screens: a pager of usage cards with
 * page dots, a loading overlay over a placeholder card, labeled rows, a custom switch, navigation
 * bars, a tips screen and a dialog host. It also holds plain helpers for shadows, borders, float
 * packing, image scale ratios and vector tree copying. showItems and showLoadingIndicator both
 * render through showDataPlanList, which wraps DataUsageContent in a styled Card, so they differ
 * only in the data and flags they pass. Flow-backed state comes from rememberCollectedState, which
 * collectAsStateCompat builds on. The visibility suppressions let the code reach library internals
 * such as DefaultCheckboxColors and DialogWrapper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import oh.mypackage.hasnoname.R
import app.resources.AppColors
import app.resources.AppDimens
import app.resources.captionStyle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import homestate.TopApps
import homestate.TotalUsage
import measure.ContentMeasurePolicy
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.Icon
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import theme.titleStyle
import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DefaultCheckboxColors
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.PathComponent
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import coil.size.Scale
import dataplan.DataPlanItem
import app.dataplan.DataUsageContent
import datausage.DataUsageLambda
import illustrations.TipsHeaderImage
import nativeads.showNativeAdBanner
import nativeads.NativeAdSize
import theme.bodyStyle
import theme.headingStyle
import widgets.CoroutineLauncher
import java.util.UUID

@JvmField
var focusRequester: ImageVector? = null
/**
 * Same kind of nullable global slot as focusRequester; it starts null and nothing here sets it.
 */
@JvmField
var cachedIcon: ImageVector? = null
/**
 * Another nullable global slot with the same rules as cachedIcon.
 */
@JvmField
var cachedIconAlt: ImageVector? = null

/**
 * Pager over the items with a row of page indicator dots below it
 */
@Composable
internal fun showItems(
    list: List<TotalUsage>, callback: () -> Unit) {

    // The page count is supplied through a lambda, so the pager follows the list size on
    // recomposition; an empty list gives zero pages, and the dot row then draws nothing.
    val pagerState = rememberPagerState { list.size }

    Column(
        modifier =
            Modifier
    ) {

        // Each page shows the usage at that index, with its topAppsList as the items; the page
        // index goes into showDataPlanList's Int parameter, which that function forwards to
        // DataUsageContent as titleRes.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.pagerSize()
        ) { page ->
            showDataPlanList(
                totalPlans = list[page],
                dataPlanItems = list[page].topAppsList,
                onPlanSelected = callback,
                modifier = page,
                shouldShowRoaming = false,
                onShowRoamingChanged = {}
            )
        }

        Row(
            modifier =
                Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally)
        ) {
            // Dots appear only with two or more pages, so a single page gets no indicator; the dot
            // whose index equals currentPage uses the primary colour and the rest use the divider
            // colour.
            if(list.size > 1){
                for(i in 0 until list.size){
                    // Each dot is an 8dp circle and spacedBy centres the row with 4dp gaps, so
                    // three pages give a row 3×8 + 2×4 = 32dp wide.
                    Box(
                        modifier =
                            Modifier
                                .size(8.dp)
                                .background(
                                    if (pagerState.currentPage == i) AppColors.primary else AppColors.divider,
                                    CircleShape
                                )
                    )
                }
            }
        }

    }
}

// ============================================
// STATELESS REUSABLE COMPONENTS
// ============================================


fun Modifier.paddedFill(
): Modifier = padding(horizontal = AppDimens.horizontalPadding, vertical = AppDimens.verticalPadding).fillMaxSize()


/**
 * Reusable loading indicator: a placeholder plan list under a dimmed overlay with an animation
 */
@Composable
internal fun showLoadingIndicator() {
    // The composition is parsed asynchronously from the raw resource, so composition.value is null
    // until it is ready.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.widget_loading))
    Box(
        modifier =
            Modifier
                .padding(1.dp)
                .fillMaxWidth()
    ) {
        // Draws a placeholder card from an empty TotalUsage and no items; shouldShowRoaming true
        // reaches DataUsageContent as its loading flag, and 0 goes through as titleRes.
        showDataPlanList(
            totalPlans = TotalUsage(),
            dataPlanItems = emptyList(),
            onPlanSelected = {},
            modifier = 0,
            shouldShowRoaming = true,
            onShowRoamingChanged = {}
        )
        // Declared after the card, so it paints on top of it; fillMaxSize makes it take the outer
        // box's size, and 75% alpha dims the card without hiding it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    AppColors.overlay.copy(alpha = 0.75f),
                    RoundedCornerShape(AppDimens.cornerRadius)
                ),
            contentAlignment = Alignment.Center,
        ) {
            // A 100dp rounded card, centred by the overlay's contentAlignment, frames the
            // animation.
            Surface(
                modifier = Modifier.size(100.dp),
                shape = RoundedCornerShape(20.dp),
                color = AppColors.loadingCard,
            ) {
                LottieAnimation(composition = composition.value)
            }
        }
    }
}

/**
 * Reusable content box that lays out its content with a fixed measure policy
 */
@Composable
internal fun showContentBox(modifier: Modifier = Modifier, content: @Composable () -> Unit
) {
    // Measuring and placing are left entirely to ContentMeasurePolicy; the caller's modifier is
    // applied to the layout node itself, so size and padding come from the caller.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = ContentMeasurePolicy
    )
}


/**
 * Reusable labeled row: icon and label on the left, value on the right
 */
@Composable
internal fun showLabeledText(iconRes: Int, title: String, value: String) {
    // SpaceBetween pushes the value to the far end; the inner Row has weight 1f, so it is measured
    // after the value and gets only the width left over, which keeps a long title from pushing the
    // value off screen.
    Row(
        modifier = Modifier.padding(vertical = 6.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f)
        ) {
            // Decorative icon: a null contentDescription keeps it out of accessibility, so the
            // title text carries the meaning.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null
            )

            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = title,
                style = MaterialTheme.typography.captionStyle()
            )
        }

        Text(
            text = value,
            modifier = Modifier.padding(start = 8.dp),
            style = MaterialTheme.typography.captionStyle()
        )
    }
}

/**
 * Nullable global slot, exposed as a Java field, that starts null and is not touched by any
 * function here.
 */
@JvmField
var firstIconCache: ImageVector? = null

/**
 * Companion slot to firstIconCache, with the same null start.
 */
@JvmField
var secondIconCache: ImageVector? = null

/**
 * Reads state.a.value on each composition and renders nothing unless it is a y.l_2. The wrapped
 * y.g_2 input is rebuilt only when that value changes, because it is remembered with the value as
 * key. The data, callbacks and caller's modifier are then handed to y.s_2.c.
 */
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
    val previewData = remember(value) { y.g_2(t1.k_2.A(value.a)) }
    y.s_2.c(previewData, onDismiss, modifier, onResult)
}

/**
 * Uses one colour for both the ambient and the spot shadow so the tint is uniform;
 * defaultCardShadow and cardShadow3 are fixed presets built the same way.
 */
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
    // When enabled, a tap detector with no handlers is attached, keyed on y.f_2.a, so a change in
    // that key restarts the gesture block; when disabled the caller's modifier passes through
    // unchanged. propagateMinConstraints gives the content and the overlay the box's minimum size.
    Box(
        modifier = if (enabled) modifier.pointerInput(y.f_2.a) { detectTapGestures() } else modifier,
        propagateMinConstraints = true
    ) {
        content()
        // Placed after content, so it stacks above it; it gets its default modifier, so the
        // caller's modifier shapes only the outer box.
        PreviewOverlay(state, onDismiss, onResult = onResult)
    }
}

/**
 * A 16dp shadow in the standard shadow colour, passed through cardShadow so ambient and spot
 * match.
 */
fun Modifier.defaultCardShadow(): Modifier = cardShadow(16.dp, AppColors.shadow)

// Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits
fun packFloats(first: Float, second: Float): Long {
    // toRawBits keeps sign and NaN bits exactly, so Float.fromBits on either half gives back the
    // same float; for example, 1f and 2f pack to 0x3F80000040000000.
    val firstBits = first.toRawBits().toLong()
    // Masking with 0xffffffffL drops the sign extension that toLong adds to negative bit patterns;
    // without it, a negative second value such as -1f would fill the high half with ones and wipe
    // out first.
    val packed = (second.toRawBits().toLong() and 0xffffffffL) or (firstBits shl 32)
    r1.a_2.b
    return packed
}

/**
 * Defaults give a 40dp deep shadow, and either argument can be overridden; it otherwise matches
 * cardShadow.
 */
fun Modifier.cardShadow3(elevation: Dp = 40.dp, color: Color = AppColors.deepShadow): Modifier =
    this.shadow(elevation, ambientColor = color, spotColor = color)

/**
 * Stateless switch: the caller owns checked and must flip it inside onSwitchStateChanged, because
 * a click only reports and never changes what is drawn.
 */
@Composable
fun CustomSwitch(
    checked: Boolean = true,
    onSwitchStateChanged: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The target flips between 1f and -1f, and the values in between move the thumb, so a toggle
    // slides rather than jumps; the empty label only affects tooling.
    val thumbPosition = animateFloatAsState(
        targetValue = if (checked) 1f else -1f,
        label = ""
    )
    // Thumb alignment follows the animated position from start (-1) to end (1)
    val thumbAlignment = remember { derivedStateOf { BiasAlignment(thumbPosition.value, 0f) } }

    // A 40×22dp track whose colour changes at once while the thumb animates; the clickable has no
    // indication, so presses give no ripple, and the interaction source is remembered so it
    // survives recomposition.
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
        // The 1dp side padding leaves a 38dp-wide area, so at bias 1 the 20dp thumb spans 18–38dp
        // inside it; in the 22dp height it sits 1dp from the top and bottom.
        Box(
            modifier = Modifier
                .padding(start = 1.dp, end = 1.dp)
                .fillMaxSize(),
            contentAlignment = thumbAlignment.value
        ) {
            // The description names the current state, so screen readers announce enabled or
            // disabled rather than the shape.
            Icon(
                imageVector = Icons.Filled.Circle,
                contentDescription = stringResource(if (checked) R.string.enabled else R.string.disabled),
                modifier = Modifier.size(20.dp),
                tint = if (checked) AppColors.primary else AppColors.textTertiary
            )
        }
    }
}

/**
 * Builds a new o0.o_2 from layout.d.a(offset), the offset itself and anchor.c; only that third
 * field is carried over from anchor.
 */
fun anchorAt(anchor: o0.o_2, layout: o0.n_2, offset: Int): o0.o_2 =
    o0.o_2(layout.d.a(offset), offset, anchor.c)

/**
 * Back icon, title and options icon are spread by SpaceBetween, so the title is centred only when
 * both icons have the same width. With navigationEnabled false the back icon stays clickable but
 * does nothing, while the options icon has no such gate.
 */
@Composable
fun BackNavigationBarWithAction(
    navigationEnabled: Boolean = true,
    title: String,
    onOptionsClick: () -> Unit,
    onNavClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_arrow_left_curved),
            contentDescription = stringResource(R.string.go_back),
            modifier = Modifier.clickable(onClick = { if (navigationEnabled) onNavClick() })
        )
        Text(
            text = title,
            style = MaterialTheme.typography.titleStyle()
        )
        Icon(
            painter = painterResource(R.drawable.icon_sliders),
            contentDescription = stringResource(R.string.open_options),
            modifier = Modifier.clickable(onClick = { onOptionsClick() })
        )
    }
}

/**
 * produceState seeds the state with initial only once; when flow or context changes, the old
 * collector is cancelled and a new one starts, and the last value stays shown until the new flow
 * emits.
 */
@Composable
@Suppress("StateFlowValueCalledInComposition", "FrequentlyChangedStateReadInComposition")
fun <T> rememberCollectedState(
    flow: Flow<T>,
    initial: T,
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> =
    produceState(initial, flow, context) {
        // Collection runs in the given context, inside the composition's coroutine, and is
        // cancelled when the composable leaves or a key changes.
        withContext(context) {
            flow.collect { value = it }
        }
    }

/**
 * Unlike the action variant, the title is aligned to the box centre apart from the icon, so it
 * stays centred whatever the icon's width, though a long title can overlap the icon.
 */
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
            painter = painterResource(R.drawable.icon_arrow_left_curved),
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

/**
 * Seeds the state with the StateFlow's current value, read during composition, so the first frame
 * shows real data; later reads of value here have no effect because produceState uses its initial
 * value only once.
 */
@Suppress("StateFlowValueCalledInComposition", "FrequentlyChangedStateReadInComposition")
@Composable
fun <T> StateFlow<T>.collectAsStateCompat(): State<T> =
    rememberCollectedState(this, value, EmptyCoroutineContext)

/**
 * The scrolling upper column takes weight 1f, so the two buttons and the ad banner stay at their
 * natural height below it, and only the header, title and explanation scroll. imagePadding goes
 * straight to TipsHeaderImage.
 */
@Composable
fun showPersonalizedTipsDialog(
    context: Context = LocalContext.current,
    imagePadding: Float = 0.2f,
    onComplete: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(AppColors.surface)
            .paddedFill(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            TipsHeaderImage(imagePadding)

            Spacer(Modifier.height(56.dp))

            // Title
            androidx.compose.material.Text(
                text = stringResource(R.string.personalized_data_saving_tips),
                textAlign = TextAlign.Center,
                style = androidx.compose.material.MaterialTheme.typography.headingStyle()
            )

            Spacer(Modifier.height(18.dp))

            androidx.compose.material.Text(
                text = stringResource(R.string.we_use_android_usage_access_permission),
                modifier = Modifier.padding(bottom = 8.dp),
                style = androidx.compose.material.MaterialTheme.typography.bodyStyle().copy(
                    fontWeight = FontWeight.Normal,
                    lineBreak = LineBreak.Paragraph
                )
            )
        }

        // Each button reports its choice through onComplete, true here and false below; the screen
        // keeps no state of its own.
        CoroutineLauncher(
            text = R.string.yes_i_want_personalized_tips,
            onClick = { onComplete(true) }
        )

        Spacer(Modifier.height(18.dp))

        CoroutineLauncher(
            text = R.string.no_proceed_anyway,
            onClick = { onComplete(false) },
        )

        Spacer(Modifier.height(12.dp))

        // The banner gets the context parameter, which defaults to the composition's LocalContext.
        showNativeAdBanner(
            context,
            nativeAdSize = NativeAdSize.Medium
        )
    }
}


/**
 * The DefaultCheckboxColors object is rebuilt only when one of the five colours changes.
 * disabledIndeterminateColor defaults to checkedColor at disabled alpha, so overriding
 * checkedColor alone also changes it. The constructor arguments are positional, so their order
 * must match the library's, and the alpha-0 copies are fully transparent forms of the same
 * colours.
 */
@Composable
fun rememberButtonColors(
    checkedColor: Color = androidx.compose.material.MaterialTheme.colors.secondary,
    uncheckedColor: Color = androidx.compose.material.MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
    checkmarkColor: Color = androidx.compose.material.MaterialTheme.colors.surface,
    disabledColor: Color = androidx.compose.material.MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
    disabledIndeterminateColor: Color = checkedColor.copy(alpha = ContentAlpha.disabled),
): DefaultCheckboxColors = remember(
    checkedColor,
    uncheckedColor,
    checkmarkColor,
    disabledColor,
    disabledIndeterminateColor
) {
    DefaultCheckboxColors(
        checkmarkColor,
        checkmarkColor.copy(alpha = 0f),
        checkedColor,
        checkedColor.copy(alpha = 0f),
        disabledColor,
        disabledColor.copy(alpha = 0f),
        disabledIndeterminateColor,
        checkedColor,
        uncheckedColor,
        disabledColor,
        disabledIndeterminateColor
    )
}

/**
 * isRoaming decides whether withCardStyle is added, and isAttached is forwarded as
 * DataUsageLambda's ignoreCase. DataUsageLambda returns a composable lambda that is called at once
 * with currentComposer and 0.
 */
@Composable
fun showDataPlanItem(
    isAttached: Boolean = true,
    containerColor: Color = AppColors.surface,
    dataPlanItem: DataPlanItem,
    isRoaming: Boolean = true
) {
    Card(
        modifier = if (isRoaming) {
            Modifier.fillMaxWidth().withCardStyle()
        } else Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(AppDimens.cardCornerRadius),
        backgroundColor = containerColor,
        elevation = 0.dp,
    ) {
        DataUsageLambda(
            usage = dataPlanItem,
            ignoreCase = isAttached
        )(currentComposer, 0)
    }
}


/**
 * FILL takes the larger ratio so the image covers the screen, and FIT the smaller so it fits
 * inside. For example, a 1000×500 image on a 1080×1920 screen gives widthRatio 1.08 and
 * heightRatio 3.84, so FILL returns 3.84 and FIT 1.08. A zero original side divides a double by
 * zero and yields Infinity rather than throwing.
 */
fun calculateScaleFactor(
    origWidth: Int,
    origHeight: Int,
    screenWidth: Int,
    screenHeight: Int,
    scaleType: Scale
): Double {
    val widthRatio = screenWidth.toDouble() / origWidth
    val heightRatio = screenHeight.toDouble() / origHeight

    // The when is used as an expression with no else, so it covers every Scale value through these
    // two branches.
    return when (scaleType) {
        Scale.FILL -> maxOf(widthRatio, heightRatio)
        Scale.FIT -> minOf(widthRatio, heightRatio)
    }
}


/**
 * Renames its parameters on the way to DataUsageContent: modifier becomes titleRes,
 * shouldShowRoaming becomes loading, onShowRoamingChanged becomes onSelect and horizontalPadding
 * becomes spacing. The result of onPlanSelected is dropped by the wrapping lambda.
 */
@Composable
fun showDataPlanList(
    horizontalPadding: Float = 16f,
    totalPlans: TotalUsage,
    dataPlanItems: List<TopApps>,
    onPlanSelected: () -> Any?,
    modifier: Int,
    shouldShowRoaming: Boolean = false,
    onShowRoamingChanged: (Int) -> Unit
) {
    Card(
        modifier = Modifier.withCardStyle(),
        shape = RoundedCornerShape(AppDimens.cardCornerRadius),
        backgroundColor = AppColors.surface,
        elevation = 0.dp,
    ) {
        DataUsageContent(
            onSelect = onShowRoamingChanged,
            spacing = horizontalPadding,
            titleRes = modifier,
            onClick = { onPlanSelected() },
            usage = totalPlans,
            loading = shouldShowRoaming,
            items = dataPlanItems
        )
    }
}

// Groups a category code into one of four levels (0..3).
fun mapCategory(category: Int): Int = when (category) {
    // Only 0 maps to 0; for example, 4 gives 1 and 6 gives 2, while 7, -1 or any other unlisted
    // code falls to the else branch as 3.
    0 -> 0
    1, 2, 4 -> 1
    3, 5, 6 -> 2
    else -> 3
}

/**
 * Density 1 with font scale 1 makes 1dp equal 1px and 1sp equal 1dp, so conversions through it
 * return their inputs unchanged.
 */
fun defaultScale(): Density = Density(1f, 1f)

/**
 * Children are inserted at their source index, so with an empty dest they end up in source order,
 * and any children already in dest are pushed after them. Paths copy fill, stroke, trim and name;
 * groups copy their transform, pivot and clip.
 */
fun copyNodeProperties(dest: GroupComponent, src: VectorGroup) {
    // Rebuilds each child of the vector group as a render node and inserts it at the same index
    src.forEachIndexed { index, originalNode ->
        if (originalNode is VectorPath) {
            val pathNode = PathComponent().apply {
                pathData = originalNode.pathData
                pathFillType = originalNode.pathFillType
                name = originalNode.name
                fill = originalNode.fill
                fillAlpha = originalNode.fillAlpha
                stroke = originalNode.stroke
                strokeAlpha = originalNode.strokeAlpha
                strokeLineWidth = originalNode.strokeLineWidth
                strokeLineCap = originalNode.strokeLineCap
                strokeLineJoin = originalNode.strokeLineJoin
                strokeLineMiter = originalNode.strokeLineMiter
                trimPathStart = originalNode.trimPathStart
                trimPathEnd = originalNode.trimPathEnd
                trimPathOffset = originalNode.trimPathOffset
            }
            dest.insertAt(index, pathNode)
        } else if (originalNode is VectorGroup) {
            // Each nested group gets its own GroupComponent and is filled by the recursive call
            // before it is inserted, so transforms stay per level and the recursion depth equals
            // the nesting depth.
            val structureNode = GroupComponent().apply {
                name = originalNode.name
                rotation = originalNode.rotation
                scaleX = originalNode.scaleX
                scaleY = originalNode.scaleY
                translationX = originalNode.translationX
                translationY = originalNode.translationY
                pivotX = originalNode.pivotX
                pivotY = originalNode.pivotY
                clipPathData = originalNode.clipPathData
            }
            copyNodeProperties(structureNode, originalNode) // Recursive call
            dest.insertAt(index, structureNode)
        }
    }
}


@Composable
fun showDialogContent(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit,
) {
    // View, density and layout direction are captured so the dialog window matches the hosting
    // screen.
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // The parent composition context links the dialog's content to this composition, so
    // CompositionLocals and invalidations reach it.
    val container = rememberCompositionContext()
    // Content is read through rememberUpdatedState, so new content shows without rebuilding the
    // dialog window.
    val currentOnContent by rememberUpdatedState(content)

    // A saveable random id stays the same across configuration changes and recreation, so the
    // window keeps one identity.
    val id = rememberSaveable { UUID.randomUUID() }

    // The wrapper is created once per view and density pair; dismiss callback, properties and
    // layout direction are taken here only at creation and refreshed later by the SideEffect.
    val composition = remember(view, density) {
        DialogWrapper(
            onDismissRequest,
            properties,
            view,
            layoutDirection,
            density,
            id,
        ).apply {
            setContent(container) {
                currentOnContent()
            }
        }
    }

    // Shows the dialog when it enters composition; on leaving, or when the wrapper is replaced, it
    // is dismissed before its composition is disposed.
    DisposableEffect(composition) {
        composition.show()
        onDispose {
            composition.dismiss()
            composition.disposeComposition()
        }
    }

    // Runs after every successful composition, pushing the latest dismiss callback, properties and
    // layout direction into the existing wrapper.
    SideEffect {
        composition.updateParameters(onDismissRequest, properties, layoutDirection)
    }
}

/**
 * Selected draws a 2dp border in the selectedBorder colour; unselected gives a 0dp transparent
 * border, which draws nothing. Both cases fill the width.
 */
fun selectionBorder(selected: Boolean): Modifier =
    Modifier.fillMaxWidth().border(
        (if (selected) 2 else 0).dp,
        if (selected) AppColors.selectedBorder else Color.Transparent,
        RoundedCornerShape(AppDimens.borderCornerRadius)
    )

/**
 * The title uses h2 at 26sp and the body uses the caption style; the column wraps its content, so
 * Arrangement.Center only has spare height to share when the caller's constraints force a larger
 * size.
 */
@Composable
fun showTitleAndBody(title: String, body: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        androidx.compose.material.Text(
            text = title,
            style = androidx.compose.material.MaterialTheme.typography.h2.copy(fontSize = 26.sp)
        )
        androidx.compose.material.Text(
            text = body,
            style = androidx.compose.material.MaterialTheme.typography.captionStyle()
        )
    }
}
