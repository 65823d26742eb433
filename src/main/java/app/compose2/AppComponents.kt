/*
 * Provides Compose building blocks and small helpers for a data usage app: settings rows, a bottom
 * sheet that steps through plan values or a start and end date, a data plan button, a shimmer
 * skeleton, the data usage screen, a menu, a date picker, an about screen and onboarding
 * navigation. It also holds low-level helpers over packed int tables, packed ranges, semantics
 * trees, capacities, span-aware text bounds and byte buffers. Several functions drive the composer
 * directly. They build a dirty mask from the changed and defaults flags, emit nodes through
 * matched start and end calls, and end by handing the composer's scope a lambda that captures the
 * same arguments. View models come from the nearest ViewModelStoreOwner, and screens read their
 * state values during composition, so a state change recomposes them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.AppColors
import app.resources.ShimmerTypography
import app.util.AppPreferences
import oh.mypackage.hasnoname.R
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import bj.h1
import app.ui.content.z_2
import app.util.renderToggleSwitch
import app.resources.AppDimens
import l1.r_2
import app.probe.ValuePickerSheet
import app.compose.internal.p2_2
import app.dataplan2.ZenvoZaAppsViewModel
import app.plan.State
import y0.n1_2
import y0.o_2
import y0.s_2
import y0.v3_2
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import common.Ui
import datausage.DataUsageComposables
import datausage.DataUsageScreenRestart
import app.dataplan.DataUsageViewModel
import dimens.Dimensions
import effects.LifecycleRefreshEffect
import layout.Arrangements
import layout.Boxes
import layout.PurchaseCallback
import layout.RowPolicies
import lists.DataUsageListContent
import navigation.NavController
import node.ComposeUiNodes
import runtime.Applier
import runtime.ComposeScope
import runtime.ComposerImpl
import runtime.Effects
import scope.ApplicationScope
import shape.RoundedCorners
import texts.Messages
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifiers
import unnamed.ComposableDispatchLambda
import unnamed.ComposeHelpers
import unnamed.ContextFactoryLambda
import viewmodelowner.LocalViewModelStoreOwners
import viewmodels.ViewModels
import android.graphics.Rect
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import dates.Date
import dates.DateRange
import defaults.PickerBorderColor
import defaults.PickerBorderWidth
import defaults.PickerButtonShape
import defaults.PickerElevation
import defaults.PickerItemStyle
import defaults.PickerRowHeight
import defaults.PickerSelectedItemStyle
import defaults.PickerSelectionColor
import defaults.PickerShape
import defaults.PickerTitleColor
import defaults.PickerTitleSize
import defaults.PickerTitleStyle
import menu.MenuViewModel
import styles.DatePickerStyle
import theme.Alizarin
import theme.BACKGROUND
import theme.ContentPadding
import theme.PaddingLarge
import theme.PaddingMedium
import theme.PrimaryDark
import theme.dividerColor
import theme.textStyleHeading3
import theme.textStyleTitle
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.sp
import androidx.navigation.navOptions
import app.dataplan.HomeScaffoldContent
import ads.NativeAd
import ads.NativeAdSize
import common.OffsetTarget
import components.AppCard
import events.ResponseData
import footer.FooterText
import model.ListItem
import onboarding.OnBoardingScreen
import premium.PremiumState
import theme.Dimens
import okio.Buffer
import java.io.EOFException

/**
 * Volatile, so a write made on one thread is seen by reads on other threads without further
 * locking.
 */
@Volatile
var sharedScope: ApplicationScope? = null

var cachedImageVector: ImageVector? = null


/**
 * Draws one full-width clickable settings row: a tinted leading icon, a title over a smaller
 * subtitle, and a trailing icon. The trailing icon is either a navigation arrow or a premium
 * badge. Both texts are resolved from string resources, so the caller passes resource ids, not
 * strings.
 */
@Composable
fun drawRowWithIcon(iconRes: Int, titleRes: Int, subTitleRes: Int, shouldDrawArrow: Boolean, callback: () -> Unit) {
    // The whole row is the click target, not only its icon or text. It has 12dp of vertical
    // padding and no horizontal padding, and its children are spaced 12dp apart.
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = { callback() })
        .padding(horizontal = 0.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = loadVectorPainter(iconRes),
            contentDescription = null,
            tint = AppColors.rowIconTint
        )

        // weight(1f) gives the text column whatever width the two icons leave, so a long title
        // wraps inside the row instead of pushing the trailing icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(titleRes),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.body2,
            )

            Text(
                stringResource(subTitleRes),
                modifier = Modifier.fillMaxWidth(),
                style = ShimmerTypography.smallLabelStyle(MaterialTheme.typography),
            )
        }

        // shouldDrawArrow picks the trailing icon: true gives the right arrow drawable, false
        // gives the premium badge vector.
        if (shouldDrawArrow) {
            Icon(
                painter = loadVectorPainter(R.drawable.icon_right_arrow),
                contentDescription = null
            )
        } else {
            // The badge comes from AppPreferences.workspacePremiumIcon when that is set. Otherwise
            // it is built from path data on a 24 by 24 viewport, and `also` stores the result back
            // there. Later rows then reuse the same ImageVector instead of rebuilding the path on
            // every composition.
            Icon(
                imageVector = AppPreferences.workspacePremiumIcon
                    ?: ImageVector.Builder(
                        name = "Filled.WorkspacePremium", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                        viewportWidth = 24.0f, viewportHeight = 24.0f
                    ).apply {
                        // The path is made of three subpaths, each begun with moveTo and ended
                        // with close(), and filled black. The icon's tint then recolours it with
                        // AppColors.premiumIconTint.
                        addPath(
                            pathData = PathBuilder().apply {
                                moveTo(9.68f, 13.69f)
                                lineTo(12.0f, 11.93f)
                                lineToRelative(2.31f, 1.76f)
                                lineToRelative(-0.88f, -2.85f)
                                lineTo(15.75f, 9.0f)
                                horizontalLineToRelative(-2.84f)
                                lineTo(12.0f, 6.19f)
                                lineTo(11.09f, 9.0f)
                                horizontalLineTo(8.25f)
                                lineToRelative(2.31f, 1.84f)
                                lineTo(9.68f, 13.69f)
                                close()
                                moveTo(20.0f, 10.0f)
                                curveToRelative(0.0f, -4.42f, -3.58f, -8.0f, -8.0f, -8.0f)
                                reflectiveCurveToRelative(-8.0f, 3.58f, -8.0f, 8.0f)
                                curveToRelative(0.0f, 2.03f, 0.76f, 3.87f, 2.0f, 5.28f)
                                verticalLineTo(23.0f)
                                lineToRelative(6.0f, -2.0f)
                                lineToRelative(6.0f, 2.0f)
                                verticalLineToRelative(-7.72f)
                                curveTo(19.24f, 13.87f, 20.0f, 12.03f, 20.0f, 10.0f)
                                close()
                                moveTo(12.0f, 4.0f)
                                curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
                                reflectiveCurveToRelative(-2.69f, 6.0f, -6.0f, 6.0f)
                                reflectiveCurveToRelative(-6.0f, -2.69f, -6.0f, -6.0f)
                                reflectiveCurveTo(8.69f, 4.0f, 12.0f, 4.0f)
                                close()
                            }.nodes, fill = SolidColor(Color.Black)
                        )
                    }.build().also {
                        AppPreferences.workspacePremiumIcon = it
                    },
                contentDescription = null,
                tint = AppColors.premiumIconTint
            )
        }
    }
}

/**
 * Returns false only for the exact strings GET and HEAD. Every other value is reported as true,
 * including lowercase "get", an empty string and any unknown verb, because the match is
 * case-sensitive and has no fallback list.
 */
fun isUnsafeMethod(method: String): Boolean {
    return when(method) {
        "GET", "HEAD" -> false
        else -> true
    }
}

/**
 * Volatile, like sharedScope, so cross-thread reads see the latest assignment.
 */
@Volatile
@JvmField
var sharedHolder: h1? = null

@JvmField
var cachedVector: x1.f_2? = null

@JvmField
var cachedAltVector: x1.f_2? = null

// Entries are five ints wide.
fun readSpanEnd(index: Int, data: IntArray): Int {
    // Each entry starts at index * 5. For example, entry 3 occupies data[15] through data[19].
    val base = index * 5
    val anchor = data[base + 4]
    // Shifting the entry's second int right by 28 keeps its top four bits, and the result is the
    // anchor in the fifth int plus the number of set bits among them. For example, a word of
    // 0x30000000 gives 3, which has two set bits, so the result is anchor + 2. setSpanIndex writes
    // the low 26 bits of this same word and preserves these high bits.
    return countOneBits(data[base + 1] shr 28) + anchor
}

/**
 * Tests modes 0, 1 and 2 in that order and returns the label of the first one isMode accepts. A
 * value none of them accepts is shown with its raw number, so mode 7 would read Invalid(value=7)
 * in that case.
 */
fun describeMode(mode: Int): String {
    return when {
        isMode(mode, 0) -> "Blocking"
        isMode(mode, 1) -> "Optional"
        isMode(mode, 2) -> "Async"
        else -> "Invalid(value=$mode)"
    }
}

/**
 * Writes value into the fourth int (offset 3) of entry index, after passing the condition value >=
 * 0 to y0.u_2.o. For example, index 2 writes data[13].
 */
fun setLineSpan(index: Int, value: Int, data: IntArray) {
    y0.u_2.o(value >= 0)
    val arrayIndex = (index * 5) + 3
    data[arrayIndex] = value
}

/**
 * Derives a new packed pair from l2 by comparing its e and d values with those of l3, adjusting by
 * c(l3) where needed, then repacks start and end with xb.b_2.r. The start and end locals begin as
 * e(l2) and d(l2).
 */
fun intersectRanges(l2: Long, l3: Long): Long {
    var start = q2.h0_2.e(l2)
    var end = q2.h0_2.d(l2)
    // This branch runs when the two pairs strictly overlap, that is, e(l3) < d(l2) and e(l2) <
    // d(l3). Pairs that only touch, such as d(l2) == e(l3), fall through to the else-if below
    // instead.
    if (q2.h0_2.e(l3) < q2.h0_2.d(l2) && q2.h0_2.e(l2) < q2.h0_2.d(l3)) {
        // If l3 encloses l2, both ends collapse onto e(l3). For example, l2 spanning 4 to 6 and l3
        // spanning 2 to 8 return start = end = 2.
        if (q2.h0_2.e(l3) <= q2.h0_2.e(l2) && q2.h0_2.d(l2) <= q2.h0_2.d(l3)) {
            start = q2.h0_2.e(l3)
            end = start
        } else if (q2.h0_2.e(l2) <= q2.h0_2.e(l3) && q2.h0_2.d(l3) <= q2.h0_2.d(l2)) {
            end -= q2.h0_2.c(l3)
        } else {
            // On a partial overlap, the end is cut to e(l3) when l3 starts after start. Otherwise
            // the start moves to e(l3) and the end moves down by c(l3).
            val otherStart = q2.h0_2.e(l3)
            if (start >= q2.h0_2.d(l3) || otherStart > start) {
                end = q2.h0_2.e(l3)
            } else {
                start = q2.h0_2.e(l3)
                end -= q2.h0_2.c(l3)
            }
        }
    } else if (end > q2.h0_2.e(l3)) {
        start -= q2.h0_2.c(l3)
        end -= q2.h0_2.c(l3)
    }
    return xb.b_2.r(start, end)
}

fun setSpanIndex(index: Int, value: Int, data: IntArray) {
    // Accepts values from 0 up to 67108862. 67108863 is 2^26 - 1 and is itself rejected, since the
    // check uses a strict less-than.
    y0.u_2.o(value >= 0 && value < 67108863)
    val arrayIndex = (index * 5) + 1
    // Replaces the low 26 bits and keeps the top six bits through the 0xfc000000 mask. For
    // example, a word of 0x40000005 with value 9 becomes 0x40000009.
    data[arrayIndex] = value or (data[arrayIndex] and 0xfc000000.toInt())
}

/**
 * Walks a semantics tree without recursion for ordinary nodes. It passes each qualifying node to
 * consumer with its bounds and depth, and descends into a reported node by recursing with depth +
 * 1. Nodes that fail a check are dropped together with their whole subtree, because their children
 * are never pushed.
 */
fun collectSemanticsNodes(node: o2.o_2, depth: Int, consumer: n2.k_2) {
    // The work list starts with room for 16 entries, and the root's children are added at position
    // stack.d. The root itself is never reported.
    val stack = a1.e_2(arrayOfNulls<o2.o_2>(16))
    stack.d(stack.d, node.g(false, false, false))

    while (stack.l()) {
        // Each loop pass takes the entry at position stack.d - 1, the one added last, so the walk
        // is depth-first in reverse child order.
        val current = stack.n(stack.d - 1) as o2.o_2
        val coordinator = current.c()
        // A node whose coordinator reports d1() as true is dropped before any other check.
        if (coordinator != null && coordinator.d1()) {
            continue
        }

        val config = current.d
        // A node whose configuration map holds the key o2.r_2.n or o2.r_2.j is dropped along with
        // its children.
        if (config.b.containsKey(o2.r_2.n)) {
            continue
        }
        val props = config.b
        if (props.containsKey(o2.r_2.j)) {
            continue
        }

        val layoutCoordinator = current.c()
        if (layoutCoordinator == null) {
            mj.a_2.E1("Expected semantics node to have a coordinator.")
        }
        val bounds = mj.a_2.v1(androidx.compose.ui.layout.a_2.d(layoutCoordinator))

        // Nodes with empty bounds are skipped together with their children.
        if (!(bounds.a < bounds.c && bounds.b < bounds.d)) {
            continue
        }

        // A node is reported only when it has the o2.i_2.e action, has an o2.r_2.q entry, and
        // invoking that entry's b yields a value strictly above zero. A value of 0 or below sends
        // the node down the plain path, so its children join the same work list at the same depth.
        val action = xb.b_2.l0(config, o2.i_2.e) as uk.e_2?
        val slot = props[o2.r_2.q] as o2.h_2?
        if (action != null && slot != null && (slot.b.invoke() as Number).toFloat() > 0.0f) {
            val childDepth = depth + 1
            consumer.invoke(n2.m_2(current, childDepth, bounds, layoutCoordinator))
            // The children of a reported node are handled by this recursive call rather than the
            // shared work list. Depth therefore counts reported ancestors, not tree levels.
            collectSemanticsNodes(current, childDepth, consumer)
            continue
        }

        stack.d(stack.d, current.g(false, false, false))
    }
}

/**
 * Shows the plan sheet for the current view model state. In step mode one of five pickers is
 * chosen by state.currentStep. Otherwise a start-date or end-date picker is shown, depending on a
 * visibility flag kept across compositions. closeTheSheet is handed to every confirm or dismiss
 * lambda that can finish the sheet.
 */
fun PickerSheet(
    changed: Int,
    defaults: Int,
    composer: o_2,
    closeTheSheet: uk.a_2,
    showHelpSelector: Boolean
) {
    // The composer must be an s_2; any other implementation fails here with a ClassCastException.
    val composerImpl = composer as s_2
    composerImpl.Y(-1212835409)
    var show = showHelpSelector
    // Bits under mask 112 track closeTheSheet. If defaults bit 2 is set they become 48. If the
    // caller left them as 0, they become 32 when composerImpl.i(closeTheSheet) is true and 16
    // otherwise. Otherwise the caller's bits stand. For example, changed = 0 with i true gives
    // dirty = 32, which the branches below read as a changed callback.
    val dirty = if ((defaults and 2) != 0) {
        changed or 48
    } else if ((changed and 112) == 0) {
        changed or if (composerImpl.i(closeTheSheet)) 32 else 16
    } else {
        changed
    }
    // The body below is bypassed for Q() only when dirty masked with 81 is exactly 16 and
    // composerImpl.B() is true. Any other mask value always runs the body.
    if ((dirty and 81) == 16 && composerImpl.B()) {
        composerImpl.Q()
    } else {
        // Defaults bit 1 forces show to false. show is then captured by the lambda registered at
        // the end.
        if ((defaults and 1) != 0) {
            show = false
        }
        composerImpl.X(1729797275)
        // There must be a ViewModelStoreOwner in scope, or an IllegalStateException is thrown. Its
        // default creation extras are used when it provides them, and i5.a_2.b is used otherwise.
        val viewModelStoreOwner = j5.b_2.a(composerImpl)
        if (viewModelStoreOwner == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        val creationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.getDefaultViewModelCreationExtras()
        } else {
            i5.a_2.b
        }
        val viewModel: ViewModel = i4.b_2.I(
            ZenvoZaAppsViewModel::class,
            viewModelStoreOwner,
            null,
            null,
            creationExtras,
            composerImpl
        )
        composerImpl.s(false)
        val zeroViewModel = viewModel as ZenvoZaAppsViewModel
        // State is read through uiState.value during composition, so a new value emitted by the
        // view model recomposes this sheet.
        val state = zeroViewModel.uiState.value as State
        composerImpl.W(1974173968)
        // The value obtained from L() is compared with the sentinel y0.n_2.b. On a match, a fresh
        // snapshot state initialised to true is created and passed to g0, so later passes get back
        // the same state object. The start-date picker is therefore what shows first.
        var rememberedVisible = composerImpl.L()
        val empty = y0.n_2.b
        if (rememberedVisible === empty) {
            rememberedVisible = createSnapshotState(true, v3_2.a)
            composerImpl.g0(rememberedVisible)
        }
        val visibleState = rememberedVisible as n1_2<*>
        composerImpl.s(false)
        // In step mode, currentStep n reads the field one higher: 0 reads stepOne and 4 reads
        // stepFive. A value outside 0 to 4, such as 5, reaches the empty else group and shows
        // nothing.
        val isStepMode = state.stepMode.enabled
        if (isStepMode) {
            composerImpl.W(1070078096)
            when (state.currentStep) {
                0 -> {
                    composerImpl.W(1070138050)
                    val color = zeroViewModel.sheetColor()
                    val stepValues = state.stepOne
                    val limit = stepValues.limit
                    val value = stepValues.value
                    val onConfirm = z_2(21, zeroViewModel, closeTheSheet)
                    composerImpl.W(1974205786)
                    // A new dismiss lambda is built only when the callback bits read 32 or nothing
                    // has been stored yet. Otherwise the earlier lambda is reused, so an unchanged
                    // closeTheSheet keeps the same dismiss object. Each later branch repeats this
                    // check.
                    val callbackChanged = (dirty and 112) == 32
                    val remembered = composerImpl.L()
                    val onDismiss = (if (callbackChanged || remembered === empty) {
                        v.a_2.g(closeTheSheet, 29, composerImpl)
                    } else {
                        remembered
                    }) as uk.a_2
                    composerImpl.s(false)
                    // Step zero is the only one that passes a limit, taken from stepOne together
                    // with its value.
                    ValuePickerSheet(color, onConfirm, limit, value, onDismiss, composerImpl, 0, 0)
                    composerImpl.s(false)
                }
                1 -> {
                    composerImpl.W(1070976352)
                    val color = zeroViewModel.sheetColor()
                    val value = state.stepTwo.value
                    composerImpl.W(1974217026)
                    val callbackChanged = (dirty and 112) == 32
                    val remembered = composerImpl.L()
                    val onDismiss = (if (callbackChanged || remembered === empty) {
                        v.a_2.u(closeTheSheet, 0, composerImpl)
                    } else {
                        remembered
                    }) as uk.a_2
                    composerImpl.s(false)
                    // Step one shows a toggle for stepTwo.value instead of a picker. Its confirm
                    // action, built by j2.l1_2, gets the view model and the close callback.
                    renderToggleSwitch(color, value, onDismiss, j2.l1_2(19, zeroViewModel, closeTheSheet), composerImpl, 0, 0)
                    composerImpl.s(false)
                }
                2 -> {
                    composerImpl.W(1071695273)
                    val color = zeroViewModel.sheetColor()
                    val value = state.stepThree.value
                    val onConfirm = pm.c_2(zeroViewModel, closeTheSheet, 0)
                    composerImpl.W(1974252826)
                    val callbackChanged = (dirty and 112) == 32
                    val remembered = composerImpl.L()
                    val onDismiss = (if (callbackChanged || remembered === empty) {
                        v.a_2.u(closeTheSheet, 1, composerImpl)
                    } else {
                        remembered
                    }) as uk.a_2
                    composerImpl.s(false)
                    // Steps two to four share PickerSheetContent and pass the step value in the
                    // day position, with no lower or upper bound. They differ only in the confirm
                    // lambda and the value source.
                    PickerSheetContent(color, 0.0f, 0, 0, 0, 0, value, null, null, onConfirm, onDismiss, composerImpl, 48, 0, 444)
                    composerImpl.s(false)
                }
                3 -> {
                    composerImpl.W(1073184513)
                    val color = zeroViewModel.sheetColor()
                    val value = state.stepFour.value
                    val onConfirm = unnamed.o_2(zeroViewModel, state, closeTheSheet, 4)
                    composerImpl.W(1974304090)
                    val callbackChanged = (dirty and 112) == 32
                    val remembered = composerImpl.L()
                    val onDismiss = (if (callbackChanged || remembered === empty) {
                        v.a_2.g(closeTheSheet, 27, composerImpl)
                    } else {
                        remembered
                    }) as uk.a_2
                    composerImpl.s(false)
                    PickerSheetContent(color, 0.0f, 0, 0, 0, 0, value, null, null, onConfirm, onDismiss, composerImpl, 48, 0, 444)
                    composerImpl.s(false)
                }
                4 -> {
                    composerImpl.W(1072437413)
                    val color = zeroViewModel.sheetColor()
                    val value = state.stepFive.value
                    val onConfirm = pm.c_2(zeroViewModel, closeTheSheet, 1)
                    composerImpl.W(1974276890)
                    val callbackChanged = (dirty and 112) == 32
                    val remembered = composerImpl.L()
                    val onDismiss = (if (callbackChanged || remembered === empty) {
                        v.a_2.u(closeTheSheet, 2, composerImpl)
                    } else {
                        remembered
                    }) as uk.a_2
                    composerImpl.s(false)
                    PickerSheetContent(color, 0.0f, 0, 0, 0, 0, value, null, null, onConfirm, onDismiss, composerImpl, 48, 0, 444)
                    composerImpl.s(false)
                }
                else -> {
                    composerImpl.W(1073961311)
                    composerImpl.s(false)
                }
            }
            composerImpl.s(false)
        } else {
            composerImpl.W(1074061720)
            // Outside step mode, the visibility flag picks the date side: true shows the start
            // date with the start bounds, false shows the end date with the end bounds.
            val booleanVisible = visibleState.value as Boolean
            val dateSelection = state.dateSelection
            val dateBounds = state.dateBounds
            if (booleanVisible) {
                composerImpl.W(1074093526)
                val color = zeroViewModel.sheetColor()
                val startDate = dateSelection.start
                val day = startDate.day
                val month = startDate.month
                val year = startDate.year
                val startBounds = dateBounds.start
                val lower = startBounds.lower
                val upper = startBounds.upper
                // The start-date confirm lambda receives visibleState rather than closeTheSheet,
                // so confirming the start date does not directly close the sheet.
                val onConfirm = unnamed.o_2(zeroViewModel, state, visibleState, 3)
                composerImpl.W(1974346034)
                val callbackChanged = (dirty and 112) == 32
                val remembered = composerImpl.L()
                val onDismiss = (if (callbackChanged || remembered === empty) {
                    v.a_2.g(closeTheSheet, 28, composerImpl)
                } else {
                    remembered
                }) as uk.a_2
                composerImpl.s(false)
                PickerSheetContent(color, 0.0f, 0, 0, year, month, day, lower, upper, onConfirm, onDismiss, composerImpl, 0, 0, 14)
                composerImpl.s(false)
            } else {
                composerImpl.W(1075294497)
                val color = zeroViewModel.sheetColor()
                val endDate = dateSelection.end
                val day = endDate.day
                val month = endDate.month
                val year = endDate.year
                val endBounds = dateBounds.end
                val lower = endBounds.lower
                val upper = endBounds.upper
                // The end-date confirm lambda gets both closeTheSheet and visibleState, and so
                // does the dismiss lambda built by mi.b_2. The dismiss lambda is passed to g0 so
                // the same object comes back on later passes.
                val onConfirm = unnamed.h_2(zeroViewModel, state, closeTheSheet, visibleState)
                composerImpl.W(1974395222)
                val callbackChanged = (dirty and 112) == 32
                var remembered = composerImpl.L()
                if (callbackChanged || remembered === empty) {
                    remembered = mi.b_2(2, visibleState, closeTheSheet)
                    composerImpl.g0(remembered)
                }
                val onDismiss = remembered as uk.a_2
                composerImpl.s(false)
                PickerSheetContent(
                    color,
                    0.0f,
                    R.string.pick_a_end_date,
                    0,
                    year,
                    month,
                    day,
                    lower,
                    upper,
                    onConfirm,
                    onDismiss,
                    composerImpl,
                    0,
                    0,
                    10
                )
                composerImpl.s(false)
            }
            composerImpl.s(false)
        }
    }
    // If the composer returns a scope, it receives a lambda with show (after any default was
    // applied), closeTheSheet and the original changed and defaults flags, so a rerun starts from
    // the same inputs.
    val scopeUpdate = composerImpl.u()
    scopeUpdate?.d = d.h_2(show, closeTheSheet, changed, defaults, 1)
}

/**
 * Draws a rounded, clickable data plan card inside a scrim-tinted box. showDataPlan, textRes,
 * backgroundColor, iconRes and onClick each fall back to a default when their defaults bit is set,
 * and the resolved values are what the card content and the restart lambda receive.
 */
fun DataPlanButton(
    showDataPlan: Boolean,
    textRes: Int,
    backgroundColor: Long,
    iconRes: Int?,
    onClick: uk.a_2,
    composer: o_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as s_2
    composerImpl.Y(996489799)
    var show = showDataPlan
    var text = textRes
    var color = backgroundColor
    var icon = iconRes
    val showDefault = defaults and 1
    var dirty = changed
    // Each parameter owns its own bit group in dirty: show 14, text 112, color 896, icon 7168 and
    // onClick 57344. A defaulted parameter, or one the composer reports as unchanged, gets the
    // lower flag (2, 16, 128, 1024, 8192), and a changed one gets the higher flag (4, 32, 256,
    // 2048, 16384).
    if (showDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 14) == 0) {
        dirty = changed or if (composerImpl.h(show)) 4 else 2
    }
    if ((changed and 112) == 0) {
        dirty = dirty or if ((defaults and 2) == 0 && composerImpl.e(text)) 32 else 16
    }
    if ((changed and 896) == 0) {
        dirty = dirty or if ((defaults and 4) == 0 && composerImpl.f(color)) 256 else 128
    }
    val iconDefault = defaults and 8
    if (iconDefault != 0) {
        dirty = dirty or 3072
    } else if ((changed and 7168) == 0) {
        dirty = dirty or if (composerImpl.g(icon)) 2048 else 1024
    }
    if ((defaults and 16) != 0) {
        dirty = dirty or 24576
    } else if ((changed and 57344) == 0) {
        dirty = dirty or if (composerImpl.i(onClick)) 16384 else 8192
    }
    // With changed = 0, defaults = 0 and every comparison reporting a change, dirty is 4 + 32 +
    // 256 + 2048 + 16384 = 18724. Masked with 46811 that gives 0, so the body runs. Only when
    // every group holds its lower flag does the mask give 9362, and then B() decides whether Q()
    // replaces the body.
    if ((dirty and 46811) == 9362 && composerImpl.B()) {
        composerImpl.Q()
    } else {
        composerImpl.S()
        // When bit 1 of changed is set and A() is false, the default values are not applied again
        // and Q() runs in their place.
        if ((changed and 1) != 0 && !composerImpl.A()) {
            composerImpl.Q()
        } else {
            show = if (showDefault != 0) true else show
            text = if ((defaults and 2) != 0) R.string.set_your_data_plan else text
            // The default colour is AppColors.accent's packed value read as a Long, and the
            // default text is the set-your-data-plan string.
            color = if ((defaults and 4) != 0) AppColors.accent.value.toLong() else color
            if (iconDefault != 0) {
                icon = null
            }
        }
        composerImpl.t()
        val container = l1.o_2.c
        // The outer box's modifier layers AppColors.scrim at 0.75 and AppDimens.largeRadius onto
        // androidx.compose.foundation.layout.d_2.c.
        val modifier = androidx.compose.foundation.a_2.e(
            androidx.compose.foundation.layout.d_2.c,
            s1.v_2.b(AppColors.scrim, 0.75f),
            j0.h_2.b(AppDimens.largeRadius)
        )
        val measurePolicy = c0.u_2.e(l1.b_2.g, false)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materialized = l1.a_2.d(composerImpl, modifier)
        val constructor = i2.k_2.b
        if (composerImpl.a !is y0.f_2) {
            mk.h_2.s0()
        }
        // Node emission follows the same order as DataUsageLoadingPlaceholder. First the node is
        // created or reused, then the measure policy, then the composition locals, then the key
        // hash when it has changed, and last the modifier. s(true) further down closes the node
        // opened here.
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.m(constructor)
        } else {
            composerImpl.j0()
        }
        updateNodeValue(composerImpl, measurePolicy, i2.k_2.f)
        updateNodeValue(composerImpl, localMap, i2.k_2.e)
        val setKeyHash = i2.k_2.i
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            unnamed.f_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        updateNodeValue(composerImpl, materialized, i2.k_2.c)
        val surfaceColor = AppColors.surface
        // The card gets a radius of 20 and AppColors.surface. Its content lambda captures the
        // resolved onClick, icon, text, color and show, so a defaulted value reaches the card
        // content.
        mk.h_2.k(
            container,
            j0.h_2.b(20),
            surfaceColor,
            0.0f,
            g1.e_2.c(-1589175490, p2_2(onClick, icon, text, color, show), composerImpl),
            composerImpl,
            1572870,
            56
        )
        composerImpl.s(true)
    }
    val scopeUpdate = composerImpl.u()
    scopeUpdate?.d = mm.m_2(show, text, color, icon, onClick, changed, defaults)
}

/**
 * Chains three modifier calls onto l1.o_2.c: one with 0 and 16, one with 1.0, and one applying
 * colour l2 with AppDimens.mediumRadius. showDatePicker uses this to draw its picker panel on the
 * theme background.
 */
fun createBackground(l2: Long): r_2 {
    var modifier = l1.o_2.c
    modifier = androidx.compose.foundation.layout.a_2.s(modifier, 0.0f, 16.0f, 1)
    modifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
    modifier = androidx.compose.foundation.a_2.e(modifier, l2, j0.h_2.b(AppDimens.mediumRadius))
    return modifier
}

@Volatile
@JvmField
var applicationScope: ApplicationScope? = null

@JvmField
var iconCache: icons.ImageVector? = null

@JvmField
var secondaryIconCache: icons.ImageVector? = null

/** Skeleton shown while the data usage screen is still loading. */
fun DataUsageLoadingPlaceholder(composer: ComposeScope, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-135789850)
    // A nonzero changed always runs the body. With changed == 0, the body runs only when
    // isSkipping() is false.
    if (changed == 0 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val modifier = Modifiers
        val fillElement: FillElement = androidx.compose.foundation.layout.d_2.c
        val bottomSpacing = Dimensions.bottomSpacing
        // The root column is padded with Dimensions.topSpacing above and Dimensions.bottomSpacing
        // below, and further padded with 20 and the 8 kept in spacing.
        val paddedModifier = androidx.compose.foundation.layout.a_2.u(fillElement, 0.0f, Dimensions.topSpacing, 0.0f, bottomSpacing, 5)
        val spacing = 8f
        val rootModifier = androidx.compose.foundation.layout.a_2.r(paddedModifier, 20f, spacing)
        val horizontalAlignment = Alignments.centerHorizontally
        val topArrangement = Arrangements.top
        val rootPolicy = PurchaseCallback.columnMeasurePolicy(topArrangement, horizontalAlignment, composerImpl, 48)
        val rootHash = composerImpl.compositeKeyHash
        val rootLocals = composerImpl.currentCompositionLocalMap()
        val rootMaterialized = ComposedModifiers.materialize(composerImpl, rootModifier)
        val nodeFactory = ComposeUiNodes.constructor
        // The applier is checked once, and the result is reused before each of the four nodes
        // below. Ui.invalidApplier is called for every node when the check fails.
        val hasApplier = composerImpl.applier is Applier
        if (!hasApplier) {
            Ui.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNodes.setMeasurePolicy
        setNodeProperty(composerImpl, rootPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNodes.setResolvedCompositionLocals
        setNodeProperty(composerImpl, rootLocals, setLocals)
        val setHash = ComposeUiNodes.setCompositeKeyHash
        // The composite key hash is written only when the node is being inserted or the value from
        // rememberedValue() differs, which avoids rewriting it on every recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != rootHash) {
            ComposeHelpers.updateCompositeKeyHash(rootHash, composerImpl, rootHash, setHash)
        }
        val setModifier = ComposeUiNodes.setModifier
        setNodeProperty(composerImpl, rootMaterialized, setModifier)

        // Header row
        val rowModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
        val rowArrangement = Arrangements.spaceBetween
        val verticalAlignment = Alignments.centerVertically
        val rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, verticalAlignment, composerImpl, 6)
        val rowHash = composerImpl.compositeKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap()
        val rowMaterialized = ComposedModifiers.materialize(composerImpl, rowModifier)
        if (!hasApplier) {
            Ui.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        setNodeProperty(composerImpl, rowPolicy, setMeasurePolicy)
        setNodeProperty(composerImpl, rowLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
            ComposeHelpers.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setHash)
        }
        setNodeProperty(composerImpl, rowMaterialized, setModifier)

        // Title lines
        val titlePolicy = PurchaseCallback.columnMeasurePolicy(topArrangement, Alignments.start, composerImpl, 0)
        val titleHash = composerImpl.compositeKeyHash
        val titleLocals = composerImpl.currentCompositionLocalMap()
        val titleMaterialized = ComposedModifiers.materialize(composerImpl, modifier)
        if (!hasApplier) {
            Ui.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        setNodeProperty(composerImpl, titlePolicy, setMeasurePolicy)
        setNodeProperty(composerImpl, titleLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != titleHash) {
            ComposeHelpers.updateCompositeKeyHash(titleHash, composerImpl, titleHash, setHash)
        }
        setNodeProperty(composerImpl, titleMaterialized, setModifier)
        // The title bar is sized from 160 and 28 and the subtitle bar from 120 and 16. Both have
        // 6-unit corners and are wrapped in shimmer.
        val titleLine = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.a_2.s(modifier,
                0.0f, spacing, 1), 160f), 28f)
        val lineCorner = 6f
        Boxes.box(shimmer(androidx.compose.ui.draw.a_2.b(titleLine, RoundedCorners.roundedCornerShape(lineCorner))), composerImpl, 0)
        val subtitleLine = androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.a_2.u(modifier, 0.0f, 2f,
                0.0f, spacing, 5), 120f)
        val mediumSize = 16f
        Boxes.box(shimmer(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.d(subtitleLine, mediumSize), RoundedCorners.roundedCornerShape(lineCorner))),
                composerImpl, 0)
        // This closes the title column. The four endGroup(true) calls close the title column, the
        // chip row, the header row and the root, in reverse of the four startReusableNode calls.
        // Adding or removing a node means keeping these counts equal.
        composerImpl.endGroup(true)

        // Chips
        val chipPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, composerImpl, 0)
        val chipHash = composerImpl.compositeKeyHash
        val chipLocals = composerImpl.currentCompositionLocalMap()
        val chipMaterialized = ComposedModifiers.materialize(composerImpl, modifier)
        if (!hasApplier) {
            Ui.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        setNodeProperty(composerImpl, chipPolicy, setMeasurePolicy)
        setNodeProperty(composerImpl, chipLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != chipHash) {
            ComposeHelpers.updateCompositeKeyHash(chipHash, composerImpl, chipHash, setHash)
        }
        setNodeProperty(composerImpl, chipMaterialized, setModifier)
        val chipModifier = placeholderChipModifier(modifier)
        val chipShape = RoundedCorners.roundedCornerShapePercent(30)
        val noElevation = 0f
        // Two chip surfaces with 30 percent rounded corners and no elevation take their content
        // from DataUsageComposables.firstChip and DataUsageComposables.secondChip.
        Ui.surface(chipModifier, chipShape, 0L, noElevation, DataUsageComposables.firstChip, composerImpl, 1769472, 28)
        Ui.surface(placeholderChipModifier(modifier), RoundedCorners.roundedCornerShapePercent(30), 0L, noElevation, DataUsageComposables.secondChip, composerImpl, 1769472, 28)
        composerImpl.endGroup(true)
        composerImpl.endGroup(true)

        // Content blocks
        Boxes.box(shimmer(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.s(modifier,
                0.0f, spacing, 1), 1.0f), 240f), RoundedCorners.roundedCornerShape(mediumSize))), composerImpl, 0)
        val fullWidth = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.s(modifier, 0.0f, spacing,
                1), 1.0f)
        val blockHeight = 200f
        Boxes.box(shimmer(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.d(fullWidth, blockHeight), RoundedCorners.roundedCornerShape(mediumSize))),
                composerImpl, 0)
        Boxes.box(shimmer(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.s(modifier,
                0.0f, spacing, 1), 1.0f), blockHeight), RoundedCorners.roundedCornerShape(mediumSize))), composerImpl, 0)
        composerImpl.endGroup(true)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        // The restart lambda carries only changed, since this placeholder has no other inputs.
        restartScope.block = ComposableDispatchLambda(changed, 5)
    }
}

/**
 * Shows the data usage list once the view model reports content ready. Before that it shows a
 * collecting message or the skeleton, depending on the load status. Whenever the lifecycle owner
 * changes, it re-registers a lifecycle effect that refreshes the view model.
 */
fun DataUsageScreen(
    navController: NavController,
    context: Context?,
    spacing: Float,
    composer: ComposeScope,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(408307737)
    // Defaults bit 2 takes the context from LocalContext in place of the argument, and bit 4
    // replaces spacing with 26.
    val screenContext: Context? = if ((defaults and 2) != 0) {
        composerImpl.consume(LocalContext)
    } else {
        context
    }
    var itemSpacing = spacing
    if ((defaults and 4) != 0) {
        itemSpacing = 26f
    }
    // The view model is created through ContextFactoryLambda, so the resolved screenContext, not
    // the raw argument, is what the factory sees.
    val factory = ContextFactoryLambda(screenContext, 4)
    composerImpl.startReplaceableGroup(1729797275)
    val owner = LocalViewModelStoreOwners.current(composerImpl)
    if (owner == null) {
        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    val dataUsageViewModel: DataUsageViewModel = ViewModels.viewModel(DataUsageViewModel::class, owner, null, factory, extras, composerImpl)
    composerImpl.endGroup(false)
    val lifecycleOwner = composerImpl.consume(LocalLifecycleOwner)
    // usage is read before the readiness check, so changes to it recompose this screen in either
    // branch.
    val usage = dataUsageViewModel.usage.value
    if (dataUsageViewModel.isContentReady.value) {
        composerImpl.startReplaceGroup(-1563555825)
        val listModifier = androidx.compose.foundation.layout.a_2.u(androidx.compose.foundation.layout.d_2.c, 0.0f, 0.0f,
                0.0f, Dimensions.bottomSpacing, 7)
        val horizontalPadding = Dimensions.horizontalPadding
        // The list gets horizontal padding from Dimensions.horizontalPadding, a top of 8 and a
        // bottom of Dimensions.bottomSpacing. Its items come from DataUsageListContent with the
        // spacing, context, view model and nav controller.
        Ui.lazyColumn(androidx.compose.foundation.layout.a_2.u(listModifier, horizontalPadding, 8f, horizontalPadding, 0.0f, 8), null, null, false, null, null,
                null, false, DataUsageListContent(usage, itemSpacing, screenContext, dataUsageViewModel, navController, 1), composerImpl, 0, 254)
        composerImpl.endGroup(false)
    } else {
        composerImpl.startReplaceGroup(-1554641868)
        // While content is not ready, load status ordinal 0 shows the collecting-information
        // message, ordinal 1 shows the skeleton, and any later ordinal opens an empty group and
        // shows nothing.
        val ordinal = dataUsageViewModel.loadStatus.value.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                composerImpl.startReplaceGroup(-1554334534)
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceGroup(-1554395387)
                DataUsageLoadingPlaceholder(composerImpl, 0)
                composerImpl.endGroup(false)
            }
        } else {
            composerImpl.startReplaceGroup(-1554552309)
            Messages.centeredMessage(R.string.collecting_information_for_you, composerImpl, 0, 0)
            composerImpl.endGroup(false)
        }
        composerImpl.endGroup(false)
    }
    // Registered on every pass regardless of the branch taken. It is keyed on lifecycleOwner, so
    // the effect is disposed and set up again only when the owner changes.
    Effects.disposableEffect(lifecycleOwner, LifecycleRefreshEffect(lifecycleOwner, screenContext, dataUsageViewModel), composerImpl)
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = DataUsageScreenRestart(navController, screenContext, itemSpacing, changed, defaults, 0)
    }
}

/** Packs [first] into the high and [second] into the low 32 bits. */
fun packInts(first: Int, second: Int): Long {
    // Masking with 0xffffffffL stops a negative second from sign-extending into the high half. For
    // example, packInts(1, -1) is 0x00000001FFFFFFFF, while without the mask it would be -1.
    return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
}

fun intEquals(first: Int, second: Int): Boolean {
    return first == second
}

/**
 * A composable that displays the menu of the [MenuViewModel] below a top app bar,
 * as long as the menu has any items.
 *
 * @param onMenuExit A lambda function to be invoked when the menu should be exited.
 * @param context The Android context.
 */
@Composable
fun showMenu(navController: NavHostController, context: Context? = LocalContext.current, onMenuExit: () -> Unit) {

    // MenuViewModelFactory receives the context, so the menu view model is created with the same
    // context used to render the items.
    val viewModel: MenuViewModel = viewModel(
        factory = MenuViewModelFactory( context )
    )
    val menuState: MenuViewModel.MenuTree = viewModel.menuState.value
    // Nothing is drawn while the tree reports no items, but the load effect and the back handler
    // below are still installed.
    if(menuState.isAny){

        val content: LazyListScope.() -> Unit = {
            // Form the menu:
            menuState.children.forEachIndexed { index, menuItem ->
                item {
                    // Each item reports its own index, which activateChild receives to change the
                    // tree held by the view model.
                    renderMenuItem(index, menuItem, navController, context){ClickedIndex->
                        viewModel.activateChild(ClickedIndex )
                    }
                }
            }
        }

        renderWithTopAppBar(
            R.string.menu,
            onMenuExit = { onMenuExit() },
            content = content
        )
    }

    // Keyed on Unit, so this runs once when the menu enters composition and not on later
    // recompositions. A null tree from createMenuViewModel leaves the current menu as it is.
    LaunchedEffect(Unit) {
        Helper().createMenuViewModel(context)?.also { viewModel.setMenuTree(it) }
    }

    // Back first pops the navigation stack and then calls onMenuExit, so the caller sees the exit
    // after the route has already changed.
    BackHandler {
        navController.popBackStack()
        onMenuExit()
    }
}

// Grows a capacity by half, or to the next power of two that holds minCapacity.
fun newCapacity(currentCapacity: Int, minCapacity: Int): Int {
    // A negative minCapacity means the caller's size arithmetic went past Int.MAX_VALUE, and this
    // is reported as an AssertionError.
    if (minCapacity < 0) throw AssertionError("cannot store more than MAX_VALUE elements")
    // 50% bigger than before ;)
    var newCapacity: Int = currentCapacity + (currentCapacity shr 1) + 1
    // If growing by half is not enough, the power of two at or above minCapacity is used. For
    // example, current 10 gives 16, and minCapacity 40 gives highestOneBit(39) shl 1 = 64. A
    // minCapacity of 32 gives exactly 32.
    if (newCapacity < minCapacity) {
        val tester = Integer.highestOneBit(minCapacity - 1) shl 1
        newCapacity = tester
    }
    // A sum past Int.MAX_VALUE, or a shift from above 2^30, comes out negative and is clamped to
    // Int.MAX_VALUE.
    return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
}

/**
 * Shows a titled date picker whose selection lives in three remembered states seeded from
 * startYear, startMonth and startDay. Because remember has no keys, changing those arguments after
 * the first composition has no effect. The set button passes the current selection to onDone, and
 * the info header calls onClose.
 */
@Composable
fun showDatePicker(
    background: Color = BACKGROUND,
    elevationIn: Float = PickerElevation,
    buttonText: Int = R.string.pick_a_start_date,
    helpText: Int = R.string.edit_pack_validity,
    startYear: Int = 2023,
    startMonth: Int = 0,
    startDay: Int = 1,
    onStartPick: Date? = null,
    onEndPick: Date? = null,
    onDone: (Date) -> Unit,
    onClose: () -> Unit
) {

    val selectedYear = remember { mutableStateOf(startYear)}
    val selectedMonth = remember { mutableStateOf(startMonth)}
    val selectedDay = remember { mutableStateOf(startDay)}
    // Logs the selected day on each composition of this function.
    Log.d("MyDatePicker","selectedDay = ${selectedDay.value}")

    Column(modifier = Modifier.fillMaxWidth()) {
        Info(helpText) { onClose() }
        Column(modifier = Modifier.fillMaxWidth().padding(ContentPadding)) {
            Column(modifier = createBackground(androidx.compose.material3.MaterialTheme.colorScheme.background)) {
                androidx.compose.material3.Text(
                    stringResource(buttonText),
                    modifier = Modifier.fillMaxWidth().padding(PaddingMedium),
                    style = androidx.compose.material3.MaterialTheme.typography.textStyleTitle
                )
                Divider(color = androidx.compose.material3.MaterialTheme.colorScheme.dividerColor)
                Column(modifier = Modifier.fillMaxWidth().padding(PaddingLarge, 20.dp)) {
                    // The Date is rebuilt from the three states on every pass. onDateChange writes
                    // all three, and that triggers the recomposition that shows the new date.
                    val date = Date(selectedYear.value, selectedMonth.value, selectedDay.value)
                    val titleStyle = androidx.compose.material3.MaterialTheme.typography.textStyleTitle
                    val selectedStyle = androidx.compose.material3.MaterialTheme.typography.textStyleTitle.copy(color = Alizarin)
                    val selectedColor = androidx.compose.material3.MaterialTheme.colorScheme.primary
                    val headerStyle = androidx.compose.material3.MaterialTheme.typography.textStyleTitle.copy(color = PrimaryDark)
                    // Colours, sizes and text styles of the picker.
                    val pickerStyle = DatePickerStyle(
                        300,
                        elevationIn,
                        PickerTitleStyle,
                        PickerTitleSize,
                        PickerTitleColor,
                        headerStyle,
                        titleStyle,
                        selectedStyle,
                        selectedColor,
                        PickerSelectionColor,
                        PickerRowHeight,
                        background,
                        PickerShape,
                        PickerItemStyle,
                        PickerSelectedItemStyle,
                        1.2F,
                        7,
                        PickerBorderWidth,
                        PickerBorderColor,
                        PickerButtonShape
                    )
                    // onStartPick and onEndPick are passed through as the range's two ends, and
                    // either may be null.
                    val dateRange = DateRange(onStartPick, onEndPick)
                    DatePickerView(
                        onDateChange = { picked: Date ->
                            selectedYear.value = picked.year
                            selectedMonth.value = picked.month
                            selectedDay.value = picked.day
                        },
                        date = date,
                        dateRange = dateRange,
                        style = pickerStyle
                    )
                }
            }
            // The button reads the state values at click time, so onDone gets the latest pick even
            // if no recomposition has happened since.
            ActionButton(R.string.set_cycle, background) {
                onDone(Date(selectedYear.value, selectedMonth.value, selectedDay.value))
            }
        }
    }
}

/**
 * Draws a 120dp image above a heading, with 48dp top padding. By default it uses the analysis
 * drawable and the goal question string.
 */
@Composable
fun showGoalScreen(@DrawableRes res: Int = R.drawable.maret_analysis, @StringRes strId: Int = R.string.what_is_your_goal) {
    Column( modifier = Modifier.padding(top = 48.dp, bottom = 6.dp).fillMaxWidth()) {
        Image(
            painter = loadVectorPainter(res),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        androidx.compose.material3.Text(stringResource(strId),
            style = androidx.compose.material3.MaterialTheme.typography.textStyleHeading3
        )
    }
}

// Measures the bounds of a text range, adding up the pieces between metric affecting spans.
fun measureTextBounds(
    paint: TextPaint,
    sequence: CharSequence,
    start: Int,
    end: Int
): Rect {
    // Searching from start - 1 returns end when no metric-affecting span changes inside the range.
    // In that case, or for plain text, the fast path at the bottom measures the whole range with
    // paint at once.
    if (sequence is Spanned && sequence.nextSpanTransition(
            start - 1,
            end,
            MetricAffectingSpan::class.java
        ) != end
    ) {
        val result = Rect()
        val temp = Rect()
        val workPaint = TextPaint()
        var cur = start
        // Each pass measures one run [cur, next) in which the set of metric-affecting spans stays
        // the same.
        while (cur < end) {
            val next: Int =
                sequence.nextSpanTransition(cur, end, MetricAffectingSpan::class.java)
            val spans = sequence.getSpans(
                cur,
                next, MetricAffectingSpan::class.java
            )
            // workPaint is reset from paint before every run, so a size or typeface change from
            // one run's spans does not carry into the next run.
            workPaint.set(paint)
            for (span in spans) {
                // Zero-length spans are skipped and do not change the measurement.
                if (sequence.getSpanStart(span) !=
                    sequence.getSpanEnd(span)
                ) {
                    span.updateMeasureState(workPaint)
                }
            }
            getTextBounds(workPaint, sequence, cur, next, temp)
            // Run widths are summed into right, and left stays 0. For example, runs of width 30
            // and 12 give right = 42. top and bottom take the extremes of all runs, and since
            // result starts at zero, top never ends above 0 and bottom never below 0.
            result.right += temp.width()
            result.top = Math.min(result.top, temp.top)
            result.bottom = Math.max(result.bottom, temp.bottom)
            cur = next
        }
        return result
    }
    val result = Rect()
    getTextBounds(paint, sequence, start, end, result)

    return result
}

/**
 * Draws a square card with a circular progress ring filled to app1MinSize, using a rounded stroke.
 * A shadowed circular card sits inside the ring, and the title and body are laid over it.
 */
@Composable
fun dataPlanCard(
    title: String = "1 GB",
    body: String,
    isSelected: Boolean = false,
    app1MinSize: Float = 0.5f,
    app2MinSize: Float = 140f,
    fillColor: Color = AppColors.progress,
    shadowColor: Color = AppColors.progressTrack
) {
    // aspectRatio(1f) keeps the box square, which makes the ring a circle instead of an ellipse.
    Box(
        modifier = Modifier.fillMaxSize().padding(12.dp).aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            progress = app1MinSize,
            modifier = Modifier.fillMaxSize(),
            color = fillColor,
            strokeWidth = 12.dp,
            trackColor = shadowColor,
            strokeCap = StrokeCap.Round
        )
        // The 18dp padding keeps the inner circle inside the ring's 12dp stroke. clip = true trims
        // the card's content to the circle.
        AppCard(
            modifier = Modifier
                .padding(18.dp)
                .fillMaxSize()
                .shadow(
                    elevation = 10.dp,
                    shape = CircleShape,
                    clip = true,
                    ambientColor = AppColors.shadow,
                    spotColor = AppColors.shadow
                ),
            shape = CircleShape,
            color = AppColors.background
        ) {}
        showTitleAndBody(title, body)
    }
}

/**
 * Shows an about page that fills the screen, with a clickable title and caller-supplied list
 * items. The bottom slot holds a native ad for non-premium users when
 * showAboutDialogInsteadOfScreen is true, and a footer text otherwise.
 */
@Composable
fun aboutScreen(
    appNameRes: Int = R.string.about,
    backgroundColor: Color = AppColors.background,
    context: Context = LocalContext.current,
    showAboutDialogInsteadOfScreen: Boolean = true,
    onDismiss: () -> Unit = {},
    onShowAbout: LazyListScope.() -> Unit = {}
) {
    // The flag survives recomposition and starts true. Once the title is clicked it stays false
    // until this function leaves composition.
    var result by remember { createMutableState(true, structuralEqualityPolicy()) }
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .focusable(enabled = true, interactionSource = null)
            // Swallows clicks so they do not reach what lies underneath
            .clickable(interactionSource = interactionSource, indication = null) {}
            .background(backgroundColor)
            .padding(top = Dimens.topPadding)
    ) {
        // The 70dp bottom padding keeps the last list items clear of the ad or footer aligned at
        // the bottom of the box.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = Dimens.horizontalPadding, end = Dimens.horizontalPadding, bottom = 70.dp)
        ) {
            item {
                // Clicking the title hides it first and then calls onDismiss.
                if (result) {
                    BasicText(
                        text = stringResource(appNameRes),
                        modifier = Modifier.clickable {
                            result = false
                            onDismiss()
                        }
                    )
                }
            }
            onShowAbout()
        }
        // PremiumState.isPremium is read during composition, and with the flag it picks between
        // the ad box and the footer.
        if (!PremiumState.isPremium && showAboutDialogInsteadOfScreen) {
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                NativeAd(context = context, size = NativeAdSize.MEDIUM)
            }
        } else {
            FooterText(
                modifier = Modifier
                    .background(backgroundColor)
                    .padding(vertical = 20.dp)
                    .align(Alignment.BottomCenter),
                fontSize = 12.sp
            )
        }
    }
}

@Composable
fun showSection(
    @StringRes title: Int, color: Color, onClick: () -> Unit,
) {
    // Inside a shadowed card with 30 percent corners, builds HomeScaffoldContent from onClick, the
    // title resource and the colour's packed value. The result is invoked directly with
    // currentComposer and a changed value of 0.
    AppCard(modifier = Modifier.cardShadowStandard(), shape = RoundedCornerShape(30)) {
        HomeScaffoldContent(
            content = onClick,
            pageIndex = title,
            durationMillis = color.value.toLong()
        )(currentComposer, 0)
    }
}

/**
 * Draws a data plan item filled with sample values: zero gigabyte amounts, 0.75 progress and the
 * mobile network icon. The big navigation button sits over it.
 */
@Composable
fun dataPlanScreen(context: Context, onNavigateToPrivacyPolicyScreen: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        showDataPlanItem(
            containerColor = AppColors.background,
            dataPlanItem = ListItem(
                0,
                context.getString(R.string.your_data_plan),
                "0 GB",
                context.getString(R.string.per_day),
                context.getString(R.string.daily_plan),
                "0 GB",
                "0 GB",
                0.75f,
                true,
                R.drawable.network_mobile
            ),
            isRoaming = false
        )
        // Remembered with the callback as key, so the button gets a new lambda only when
        // onNavigateToPrivacyPolicyScreen itself changes.
        val onClick = remember(onNavigateToPrivacyPolicyScreen) { { onNavigateToPrivacyPolicyScreen() } }
        showBigNavButton(onClick = onClick)
    }
}

var forDarkTheme: ImageVector? = null

/**
 * Builds a Rect whose far edges are the offset plus the size. For example, offset (10, 20) and
 * size (30, 40) give left 10, top 20, right 40, bottom 60.
 */
fun rectOf(offset: Offset, size: Size): androidx.compose.ui.geometry.Rect {
    return androidx.compose.ui.geometry.Rect(
        left = offset.x,
        top = offset.y,
        right = offset.x + size.width,
        bottom = offset.y + size.height
    )
}

/**
 * Marks the current onboarding screen done and moves to the first of the five fixed screens that
 * is still pending. When none is pending, it calls onOnBoardingComplete instead of navigating.
 */
fun navigateToNextOnboardingScreen(
    navController: NavHostController,
    onBoardingScreenData: List<OnBoardingScreen>,
    currentIndex: Int,
    onOnBoardingComplete: () -> Unit
) {
    // An empty list returns without any change. Otherwise currentIndex must be a valid index, and
    // the list needs five entries whenever the earlier ones are already done, or the indexing
    // below throws.
    if (onBoardingScreenData.isEmpty()) {
        return
    }
    onBoardingScreenData[currentIndex].isPending = false
    Log.d("NavigationHelper", "next $onBoardingScreenData")
    // The screens are checked strictly in list order. For example, with entry 0 done and
    // currentIndex 1, entry 1 becomes done, entry 2 is the first pending one, and the route is
    // location_permission_screen.
    val route = when {
        onBoardingScreenData[0].isPending -> "welcome_screen"
        onBoardingScreenData[1].isPending -> "data_usage_access_permission_screen?selected_goal={selected_goal}"
        onBoardingScreenData[2].isPending -> "location_permission_screen"
        onBoardingScreenData[3].isPending -> "battery_permission_screen"
        onBoardingScreenData[4].isPending -> "data_collection_screen"
        else -> "on_boarding_complete"
    }
    if (route == "on_boarding_complete") {
        onOnBoardingComplete()
    } else {
        // popUpTo the start destination with inclusive = true clears the whole back stack, so back
        // from the next screen does not return to an earlier onboarding step.
        navController.navigate(route, navOptions {
            popUpTo(navController.graph.startDestinationId) { inclusive = true }
        })
    }
}

/**
 * Reports whether the buffer's start looks like readable UTF-8 text. It decodes up to 16 code
 * points from at most the first 64 bytes.
 */
fun Buffer.isProbablyUtf8(): Boolean {
    try {
        // Bytes are copied into a separate prefix buffer, so the receiver keeps all of its content
        // and its read position.
        val prefix = Buffer()
        val byteCount = if (size > 64L) 64L else size
        copyTo(prefix, 0L, byteCount)
        // An empty buffer breaks out at once and is reported as text.
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            // Control characters fail the check unless they are whitespace. A tab or newline
            // passes, while a NUL byte returns false.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}

/**
 * Navigates to route, popping back to the start destination, which is not inclusive here, so the
 * start screen remains under the new one. launchSingleTop avoids stacking a second copy when route
 * is already on top.
 */
fun navigateToRoute(navController: NavHostController, route: String) {
    navController.navigate(route, navOptions {
        popUpTo(navController.graph.startDestinationId)
        launchSingleTop = true
    })
}

/**
 * Wraps mutableStateOf so a caller can pass an explicit equality policy. aboutScreen uses it with
 * structural equality.
 */
fun <T> createMutableState(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> =
    mutableStateOf(value, policy)

/**
 * Callback contract for work that finishes with an error, a ResponseData result or a position
 * update. Subclasses supply all three handlers, and nothing here fixes which one is called or in
 * what order.
 */
abstract class AppComponents {
    abstract fun onError(throwable: Throwable)

    abstract fun onResult(result: ResponseData)

    abstract fun onOffset(x: Float, y: Float, target: OffsetTarget)
}

/**
 * mutableStateOf(value, policy), typed as the holder the caller keeps it in: the runtime call R8 merged into
 * this file's class, which the plan sheet and Java callers (AppComponentsKt.createSnapshotState) make.
 */
fun <T, S : MutableState<T>> createSnapshotState(value: T, policy: SnapshotMutationPolicy<*>): S =
    ComposeNodeCalls.createSnapshotState(value, policy)
