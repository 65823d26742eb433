/*
 * Bundles many two-argument callbacks into one function object, where `kind` picks the body to run
 * and `captured` is cast to whatever that body needs. `invoke(p1, p2)` handles the simple kinds
 * itself. It forwards kinds 7 and 15 to `onPointerDrag`, kinds 8–10 to `onApply`, and kind 13,
 * kinds 18–20 and any unlisted kind to the composable `invoke(Composer, Int)`. Each of those
 * helpers switches on `kind` again, so a forwarded kind that the helper does not list falls into
 * the helper's `else` branch. For example, kind 10 reaches the `StateObserver` path and kind 15
 * reaches the `PanHandler` path. If `captured` or an argument has a type other than the one the
 * chosen branch casts to, the call fails with a `ClassCastException`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation.transition

import android.graphics.RectF
import android.util.Log
import appinfo.AppEntry
import base.CoroutineBuilders
import channels.SignalChannel
import chart.ChartEntry
import chartdata.ChartValues
import chartui.ChartUiState
import chartui.ChartViewModel
import common.ComposeHelpers
import contents.ButtonContents
import drawing.DrawContext
import flow.SafeFlowCollector
import font.FontWeight
import geometry.PackedOffset
import graphics.DrawCanvas
import graphics.RectShapes
import imageloading.ImagePainters
import jobs.Job
import jobs.JobKeys
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lambdas.ObserverLambda
import layer.GraphicsLayer
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import layoutunit.IntOffsetValue
import layoutunit.IntSizeValue
import layoutunit.LayoutDirection
import lists.ListOps
import material.ColorLocals
import material.ColorPalette
import material.TextComposables
import material.TypeScale
import material.TypographyLocals
import node.NodeCoordinator
import node.NodeLambdas
import node.NodeOwners
import node.UiNodeFactories
import oh.mypackage.hasnoname.R
import pager.PagerController
import panning.PanHandler
import platform.AbstractComposeHost
import platform.AndroidComposeHost
import pointer.PointerChange
import resources.Strings
import runtime.Composer
import runtime.ComposerCompanion
import runtime.CompositionComposer
import runtime.NodeApplier
import runtime.RecomposerCore
import runtime.RecomposerState
import runtime.RuntimeErrors
import scopes.ScopedCoroutine
import screens.ItemModel
import scrolling.ScrollByBlock
import scrolling.ScrollScope
import scrolling.ScrollingState
import selection.InclusionRule
import selection.SelectionLocals
import shapes.RoundedShapes
import snapshots.SnapshotHandle
import snapshots.StateObject
import snapshots.StateObserver
import strings.StringOps
import textfield.DragObserver
import textfield.TextLabel
import textstyle.AnnotatedBuilder
import textstyle.InclusionStrategy
import textstyle.SpanStyle
import textstyle.TextStyle
import theme.TextSizes
import theme.ThemeColors
import theme.Typefaces
import ui.Aligner
import ui.Alignments
import ui.ComposedModifier
import ui.Modifier
import ui.ModifierElement
import ui.ModifierMaterializer
import ui.ModifierRoot
import units.Dimensions
import unnamed.DrawLambda
import unnamed.SharedHelpers
import updaters.Updater
import widgets.ItemWidgets
import wrappers.SetWrapper

/**
 * Several two-argument lambdas sharing one class; [kind] selects the body and [captured] is the value it closed over.
 */
class ScreenLambda(
    val captured: Any?,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Both arguments arrive untyped, so every branch casts them first. `Number` arguments are
     * converted with `toFloat` or `toInt` rather than cast, so any boxed numeric type is accepted.
     * Branches that have no real result return `Unit`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                // The result is true only when both the first and second phase are exactly
                // `PostExit` and the captured effect is not holding. For example, (`PostExit`,
                // `PostExit`) with `hold` false gives true. If `hold` is true, or either phase
                // differs, the result is false.
                val postExit = VisibilityPhase.PostExit
                return (p1 as VisibilityPhase) == postExit && (p2 as VisibilityPhase) == postExit &&
                    !(captured as ExitEffect).data.hold
            }
            1 -> {
                // The pointer change is consumed before the amount is stored, so later handlers
                // see it as already used. The captured `FloatRef` keeps only the most recent
                // amount; earlier values are overwritten, not summed.
                val change = p1 as PointerChange
                val amount = (p2 as Number).toFloat()
                change.consume()
                val state = captured as Ref.FloatRef
                state.element = amount
                return unit
            }
            2 -> {
                // The scroll by the two offsets runs in a coroutine launched in the scrolling
                // state's own scope. The branch returns true right away, without waiting for the
                // scroll to finish or checking whether it succeeded.
                val fromOffset = (p1 as Number).toFloat()
                val toOffset = (p2 as Number).toFloat()
                val state2 = captured as ScrollingState
                val coroutineScope = state2.coroutineScope()
                CoroutineBuilders.launch(coroutineScope, null, null, ScrollByBlock(state2, fromOffset, toOffset, null), 3)
                return true
            }
            3 -> {
                // The packed size value is passed as the second argument to `align`, with `0L` as
                // the first. The resulting packed position is wrapped in an `IntOffsetValue` so
                // callers receive a typed offset.
                val density = (p1 as IntSizeValue).packedValue
                val layoutDirection = p2 as LayoutDirection
                val signalOffset = (captured as Aligner).align(0L, density, layoutDirection)
                return IntOffsetValue(signalOffset)
            }
            4 -> {
                // The scroll scope is only cast and otherwise unused. The requested page goes
                // through `clampPage` before it is written to `currentPage`, so the stored page is
                // whatever `clampPage` returns for that input.
                p1 as ScrollScope
                val intValue = (p2 as Number).toInt()
                val pagerController = captured as PagerController
                val page = pagerController.clampPage(intValue)
                pagerController.currentPage.setIntValue(page)
                return unit
            }
            5 -> {
                p1 as DrawContext
                (p2 as Number).toLong()
                SharedHelpers.requireCaptured(captured)
                val local = SelectionLocals.local
                return null
            }
            6 -> {
                // The string lookup sits inside a replace group that is started and then closed
                // with `end(false)`. The start and end must stay paired, or the composer's group
                // structure goes out of balance for the rest of the composition.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val composerImpl = composer as CompositionComposer
                composerImpl.startReplaceGroup(-1451087197)
                val label = Strings.stringResource((captured as TextLabel).resId, composerImpl)
                composerImpl.end(false)
                return label
            }
            7 -> {
                // The packed offset is unwrapped to a raw `Long`. `onPointerDrag` then branches on
                // `kind` again, and with kind 7 it reaches the `DragObserver` branch.
                onPointerDrag(p1 as PointerChange, (p2 as PackedOffset).packedValue)
                return unit
            }
            8 -> {
                // Kinds 8, 9 and 10 all ignore the snapshot handle and pass only the changed set
                // on. `onApply` picks the behaviour by `kind`: recomposer invalidation for 8, a
                // channel signal for 9, and the observer queue for 10.
                val set = p1 as Set<*>
                p2 as SnapshotHandle
                onApply(set)
                return unit
            }
            9 -> {
                val set = p1 as Set<*>
                p2 as SnapshotHandle
                onApply(set)
                return unit
            }
            10 -> {
                val set = p1 as Set<*>
                p2 as SnapshotHandle
                onApply(set)
                return unit
            }
            11 -> {
                // The branch is a fold step over modifier elements: `accumulated` holds the chain
                // built so far and the element is appended with `then`. A `ComposedModifier` is
                // first expanded by calling its factory with the root modifier and the captured
                // composer, and the result is materialized. Composed elements are therefore
                // replaced by their concrete form before joining the chain, while plain elements
                // are appended unchanged.
                val accumulated = p1 as Modifier
                var element: Modifier = p2 as ModifierElement
                if (element is ComposedModifier) {
                    val factory = element.factory as Function3<Modifier, Composer, Int, Modifier>
                    val modifierRoot = ModifierRoot.instance
                    val composer = captured as Composer
                    element = ModifierMaterializer.materialize(composer, factory.invoke(modifierRoot, composer, 0))
                }
                return accumulated.then(element)
            }
            12 -> {
                val canvas = p1 as DrawCanvas
                val layer = p2 as GraphicsLayer
                val coordinator = captured as NodeCoordinator
                // The draw block runs only while the layout node is attached, because it needs the
                // node's owner and that owner's snapshot observer. Running the draw through
                // `observeReads` with `drawBlock` records which state the drawing reads.
                // `drawingSkipped` tells later code whether this pass actually drew: false after a
                // draw, true when the node was detached.
                if (coordinator.layoutNode.isAttached()) {
                    val owner = NodeOwners.requireOwner(coordinator.layoutNode) as AndroidComposeHost
                    val snapshotObserver = owner.snapshotObserver
                    val layerScope = NodeCoordinator.layerScope
                    snapshotObserver.observeReads(coordinator, NodeLambdas.drawBlock, DrawLambda(coordinator, canvas, layer, 7))
                    coordinator.drawingSkipped = false
                } else {
                    coordinator.drawingSkipped = true
                }
                return unit
            }
            13 -> {
                // Forwards to the composable overload, which checks the change bits and either
                // draws the host content or skips the group.
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            14 -> {
                // Each rectangle is passed through the same helper before comparison. When the
                // captured rule's `kind` is 8, any overlap counts as a match. Otherwise the second
                // rectangle must contain the first one's centre. For example, a small box poking
                // halfway over the edge matches under overlap but not under centre containment.
                val remove = p1 as RectF
                val callback = p2 as RectF
                val keyboard = captured as InclusionStrategy
                val firstRect = androidx.compose.ui.graphics.a_2.H(remove)
                val answer = androidx.compose.ui.graphics.a_2.H(callback)
                return if ((keyboard as InclusionRule).kind == 8) {
                    firstRect.overlaps(answer)
                } else {
                    answer.contains(firstRect.center())
                }
            }
            15 -> {
                onPointerDrag(p1 as PointerChange, (p2 as PackedOffset).packedValue)
                return unit
            }
            16 -> {
                // `lastSelection` is updated only when the new entry's index differs from the
                // current selection's index, so repeated taps on the same index keep the earlier
                // previous selection. For example: current index 3, tap index 5 → `lastSelection`
                // becomes the index-3 entry. Tapping 5 again leaves it at the index-3 entry. The
                // UI state is always replaced with the new entry, `lastSelection` and the chart
                // values.
                val entry = p1 as ChartEntry?
                val chartValues = p2 as ChartValues
                val viewModel = captured as ChartViewModel
                val uiState = viewModel.state
                val selected = (uiState.value as ChartUiState).selection
                if (entry?.index != selected?.index) {
                    viewModel.lastSelection = selected
                }
                uiState.value = ChartUiState(entry, viewModel.lastSelection, chartValues)
                return unit
            }
            17 -> {
                // Acts as a fold over the emitting context's elements, with `intValue` as the
                // running count of elements that match the collector's context. For the Job
                // element it finds the emitting job, skipping `ScopedCoroutine` layers, and
                // requires it to be the collector's own job. This holds an emission to the
                // coroutine that started collection.
                val intValue = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (captured as SafeFlowCollector).collectContext[key]
                if (key === JobKeys.key) {
                    val jobParent = collectElement as Job?
                    var emissionParent: Job? = null
                    // walk up from the emitting job, skipping scoped coroutines
                    var candidate = element as Job?
                    while (candidate != null) {
                        // The walk stops at the first ancestor that is either the collector's job
                        // or not a `ScopedCoroutine`. It ends with null if the parent chain runs
                        // out first. A null result passes the check only when the collector's
                        // context also has no job.
                        if (candidate === jobParent || candidate !is ScopedCoroutine) {
                            emissionParent = candidate
                            break
                        }
                        candidate = candidate.parent
                    }
                    check(emissionParent === jobParent) {
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            emissionParent + ", expected child of " + jobParent +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    }
                    // When both contexts have no job the count is not increased. When the
                    // collector has a job the count goes up by one.
                    return if (jobParent != null) intValue + 1 else intValue
                }
                // For any non-job element, the count goes up only when the emitting element is the
                // very same instance as the collector's element for that key. Otherwise
                // `Integer.MIN_VALUE` is returned so the mismatch shows in the final total.
                return if (element !== collectElement) Integer.MIN_VALUE else intValue + 1
            }
            18, 19, 20 -> {
                // Kinds 18, 19, 20 and any unlisted kind all go to the composable overload, which
                // switches on `kind` again to choose the UI it emits.
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            else -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
        }
    }

    /**
     * Composable bodies; [changed] carries the caller's change bits used to decide whether the group can be skipped.
     */
    fun invoke(composer: Composer, changed: Int) {
        // Every branch follows the same pattern: do the work when the masked change bits are not
        // exactly 2 or the composer is not skipping; otherwise call `skipToGroupEnd` so the
        // group's earlier output is kept.
        val modifierRoot = ModifierRoot.instance
        when (kind) {
            13 -> {
                // Kind 13 masks `changed` with 3, while the other branches use `0xb`. For example,
                // `changed` = 2 allows skipping here, but `changed` = 3 gives 3, which forces the
                // host content to be emitted again.
                if (changed and 3 != 2 || !(composer as CompositionComposer).isSkipping()) {
                    val host = captured as AbstractComposeHost
                    host.Content(composer, 0)
                } else {
                    (composer as CompositionComposer).skipToGroupEnd()
                }
            }
            18 -> {
                // With the `0xb` mask, `changed` = 6 gives 2, so the group can be skipped, while
                // `changed` = 1 gives 1 and the row is always rebuilt. The code then emits a row
                // node that holds an icon and a nested column of two texts.
                if (changed and 0xb != 2 || !(composer as CompositionComposer).isSkipping()) {
                    val rowModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.a_2.e(
                            androidx.compose.foundation.layout.d_2.c(modifierRoot, 1.0f),
                            ThemeColors.rowBackground,
                            RectShapes.rectangle
                        ),
                        8f
                    )
                    val verticalAlignment = Alignments.centerVertically
                    val app = captured as AppEntry
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val composerImpl = composer as CompositionComposer
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentLocals()
                    val rowMaterialized = ModifierMaterializer.materializeModifier(composer, rowModifier)
                    val nodeConstructor = UiNodeFactories.constructor
                    // The node applier is checked once and the result reused for both the row node
                    // and the column node below. If the applier is not a `NodeApplier`,
                    // `invalidApplier` is called before any node is started.
                    val hasNodeApplier = composerImpl.applier is NodeApplier
                    if (!hasNodeApplier) {
                        ComposeHelpers.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    // While `inserting`, a new node is created from the factory constructor. On
                    // recomposition the existing node is reused with `useNode`, and the setters
                    // below update it in place.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = UiNodeFactories.setMeasurePolicy
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = UiNodeFactories.setLocals
                    Updater.set(composer, rowLocals, setLocals)
                    val setKeyHash = UiNodeFactories.setCompositeKeyHash
                    // The composite key hash is applied only on first insert or when the
                    // remembered value differs from the current hash. This avoids a redundant
                    // write on every recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        SharedHelpers.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = UiNodeFactories.setModifier
                    Updater.set(composer, rowMaterialized, setModifier)
                    // The icon uses the app's own icon, loaded through `rememberPainter` so the
                    // painter can be reused across recompositions. The image is given a null
                    // content description.
                    val iconModifier = androidx.compose.ui.draw.a_2.b(
                        androidx.compose.foundation.layout.d_2.k(
                            androidx.compose.foundation.layout.a_2.q(modifierRoot, 6f),
                            40f
                        ),
                        RoundedShapes.rounded(12f)
                    )
                    androidx.compose.foundation.a_2.b(
                        ImagePainters.rememberPainter(app.icon, composer),
                        null,
                        iconModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        56,
                        120
                    )
                    // The column node repeats the row's node steps (applier check, create or
                    // reuse, measure policy, locals, key hash, modifier). Its children are the two
                    // texts that follow.
                    val columnModifier = androidx.compose.foundation.layout.d_2.c(modifierRoot, 1.0f)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.center, Alignments.start, composer, 6)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentLocals()
                    val columnMaterialized = ModifierMaterializer.materializeModifier(composer, columnModifier)
                    if (!hasNodeApplier) {
                        ComposeHelpers.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    Updater.set(composer, columnLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        SharedHelpers.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    Updater.set(composer, columnMaterialized, setModifier)
                    val appName = app.name
                    val typographyLocal = TypographyLocals.localTypography
                    val typographyComposer = composer as CompositionComposer
                    val typography = typographyComposer.consume(typographyLocal) as TypeScale
                    val fontFamily = Typefaces.fontFamily
                    // The title style combines the theme's font-size helper with a fixed line
                    // height of 18 sp, semi-bold weight and the theme title colour.
                    val titleFontSize = TransitionHelpers.titleFontSize(typography, "<this>", composerImpl, -773432746, 16)
                    val titleLineHeight = Dimensions.sp(18)
                    val titleFamily = Typefaces.fontFamily
                    val titleWeight = FontWeight.semiBold
                    val titleColor = ThemeColors.titleColor
                    val titleStyle = TextStyle(
                        titleColor,
                        titleFontSize,
                        titleWeight,
                        titleFamily,
                        0L,
                        null,
                        0,
                        titleLineHeight,
                        16646104
                    )
                    composerImpl.end(false)
                    // The app name is shown first, with the title style built above.
                    TextComposables.text(
                        appName,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2, false, 1, 0,
                        null,
                        titleStyle,
                        composer,
                        0,
                        3120,
                        55294
                    )
                    // The second line joins the localized "version" string, a space and the app's
                    // version text, styled with the body style from the same typography.
                    TextComposables.text(
                        Strings.stringResource(R.string.version, composer) + " " + app.version,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2, false, 1, 0,
                        null,
                        Typefaces.bodyStyle(typographyComposer.consume(typographyLocal) as TypeScale, composer),
                        composer,
                        0,
                        3120,
                        55294
                    )
                    // The two `end(true)` calls close the column node and then the row node, in
                    // reverse order of opening. This order must match the two `startReusableNode`
                    // calls above.
                    composerImpl.end(true)
                    composerImpl.end(true)
                } else {
                    (composer as CompositionComposer).skipToGroupEnd()
                }
            }
            20 -> {
                if (changed and 0xb != 2 || !(composer as CompositionComposer).isSkipping()) {
                    val composerImpl = composer as CompositionComposer
                    // The click callback is remembered inside its own replace group. It is rebuilt
                    // only when the captured action has changed or nothing has been remembered
                    // yet, so recompositions with the same action reuse one callback instance.
                    composerImpl.startReplaceGroup(76633101)
                    val helpAction = captured as Function0<*>
                    val actionChanged = composerImpl.changed(helpAction)
                    val remembered = composerImpl.rememberedValue()
                    val onClickAction = (
                        if (actionChanged || remembered === ComposerCompanion.empty) {
                            TransitionHelpers.rememberCallback(helpAction, 15, composerImpl)
                        } else {
                            remembered
                        }
                        ) as Function0<*>
                    composerImpl.end(false)
                    ComposeHelpers.clickableButton(
                        onClickAction,
                        null,
                        ButtonContents.content,
                        composerImpl,
                        510
                    )
                } else {
                    (composer as CompositionComposer).skipToGroupEnd()
                }
            }
            19 -> {
                if (changed and 0xb != 2 || !(composer as CompositionComposer).isSkipping()) {
                    // Kind 19 renders the captured `ItemModel` as a single item, passing false as
                    // the second argument.
                    ItemWidgets.item(
                        captured as ItemModel,
                        false, null,
                        composer,
                        56,
                        4)
                } else {
                    (composer as CompositionComposer).skipToGroupEnd()
                }
            }
            else -> {
                // The fallback kind builds an explanation block: a bold heading, a spacer, a
                // mixed-style paragraph, a second bold heading, another spacer and a
                // regular-weight body text.
                if (changed and 0xb != 2 || !(composer as CompositionComposer).isSkipping()) {
                    val title = Strings.stringResource(R.string.why_is_it_needed, composer)
                    val boldWeight = FontWeight.bold
                    val bodySize = TextSizes.bodySize
                    val bodyLineHeight = TextSizes.bodyLineHeight
                    TextComposables.text(
                        title,
                        null,
                        0L,
                        bodySize,
                        null,
                        boldWeight,
                        null,
                        0L,
                        null,
                        null,
                        bodyLineHeight,
                        0, false, 0, 0,
                        null, null,
                        composer,
                        199680,
                        6,
                        130006
                    )
                    val spacing = 10f
                    androidx.compose.foundation.layout.a_2.e(
                        androidx.compose.foundation.layout.d_2.d(modifierRoot, spacing),
                        composer
                    )
                    val composerImpl = composer as CompositionComposer
                    composerImpl.startReplaceGroup(-1449090068)
                    // `captured` may be null here. It supplies the middle phrase of the paragraph,
                    // with every '+' replaced by a space; when it is null, a localized default
                    // phrase is used instead.
                    val flag = captured as String?
                    val annotatedBuilder = AnnotatedBuilder()
                    composerImpl.startReplaceGroup(-1449089659)
                    val regularWeight = FontWeight.regular
                    val colorsLocal = ColorLocals.localColors
                    val b = (composerImpl.consume(colorsLocal) as ColorPalette).contentColor()
                    val normalStyle = SpanStyle(
                        b,
                        bodySize,
                        regularWeight,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        65528
                    )
                    // Each `pushStyle` is paired with `pop` in a finally block. Even if building
                    // the text throws, the builder's style stack stays balanced and later segments
                    // do not inherit the wrong style.
                    val normalSpanStyle = annotatedBuilder.pushStyle(normalStyle)
                    try {
                        // The log line prints the captured value through `toString`, so a null
                        // value is logged as the text "null".
                        Log.d("DataUsageAccessPermissionScreen", flag.toString())
                        val sb = StringBuilder()
                        sb.append("To help you ")
                        val radiusAdj = if (flag != null) StringOps.replaceChar(
                            flag, '+', ' ') else null
                        composerImpl.startReplaceGroup(-1449077569)
                        // An example: a captured value "data+usage" becomes "data usage", and the
                        // paragraph starts "To help you data usage, we need ".
                        val analyzeToParse =
                            radiusAdj ?: Strings.stringResource(
                                R.string.analyze_data_usage_across, composer)
                        (composer as CompositionComposer).end(false)
                        sb.append(analyzeToParse).append(", we need ")
                        val msg = sb.toString()
                        annotatedBuilder.append(msg)
                    } finally {
                        annotatedBuilder.pop(normalSpanStyle)
                    }
                    composerImpl.end(false)
                    // The text colour is read again from the colour local for each segment, so all
                    // three segments use the palette's current content colour. Only the weight
                    // changes, making the permission name bold.
                    val b1 = (composerImpl.consume(colorsLocal) as ColorPalette).contentColor()
                    val emphasisStyle = SpanStyle(
                        b1,
                        bodySize,
                        boldWeight,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        65528
                    )
                    // The quoted permission name is the only bold segment, set between the two
                    // regular-weight segments.
                    val emphasisSpanStyle = annotatedBuilder.pushStyle(emphasisStyle)
                    try {
                        annotatedBuilder.append("\"Usage Access\"")
                    } finally {
                        annotatedBuilder.pop(emphasisSpanStyle)
                    }
                    val b2 = (composerImpl.consume(colorsLocal) as ColorPalette).contentColor()
                    val trailingStyle = SpanStyle(
                        b2,
                        bodySize,
                        regularWeight,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        65528
                    )
                    val trailingSpanStyle = annotatedBuilder.pushStyle(trailingStyle)
                    try {
                        annotatedBuilder.append(" permission. Without this permission the app cannot work.\n")
                    } finally {
                        annotatedBuilder.pop(trailingSpanStyle)
                    }
                    // The built annotated string is taken out before the surrounding replace group
                    // is closed. It is then shown as one text, so the three styles render together
                    // as a single paragraph.
                    val annotated = annotatedBuilder.toAnnotatedString()
                    composerImpl.end(false)
                    TextComposables.annotatedText(
                        annotated,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        bodyLineHeight,
                        0, false, 0, 0, null, null,
                        null,
                        composer,
                        0,
                        6,
                        261118
                    )
                    // After the paragraph comes a second bold heading, a spacer of the same 10
                    // size as the first, and then a regular-weight body text.
                    TextComposables.text(
                        Strings.stringResource(R.string.how_we_use_it, composer),
                        null,
                        0L,
                        bodySize,
                        null, boldWeight,
                        null,
                        0L,
                        null,
                        null,
                        bodyLineHeight,
                        0, false, 0, 0,
                        null, null,
                        composer,
                        199680,
                        6,
                        130006
                    )
                    androidx.compose.foundation.layout.a_2.e(
                        androidx.compose.foundation.layout.d_2.d(modifierRoot, spacing),
                        composer
                    )
                    TextComposables.text(
                        Strings.stringResource(R.string.we_access_this_data_to_derive, composer),
                        null,
                        0L,
                        bodySize,
                        null, regularWeight,
                        null,
                        0L,
                        null,
                        null,
                        bodyLineHeight,
                        0, false, 0, 0,
                        null, null,
                        composer,
                        199680,
                        6,
                        130006
                    )
                } else {
                    (composer as CompositionComposer).skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Called with the set of state objects changed by a snapshot apply. Each kind decides which of
     * those objects matter and where the notice goes.
     */
    fun onApply(changed: Set<*>) {
        when (kind) {
            8 -> {
                val recomposer = captured as RecomposerCore
                var continuationToResume: Continuation<Unit>? = null
                // The pending list and the recomposer state are read and changed only while
                // holding `stateLock`. Changes that arrive while the state is below `Idle` are not
                // recorded at all.
                synchronized(recomposer.stateLock) {
                    if ((recomposer.stateFlow.value as RecomposerState) >= RecomposerState.Idle) {
                        val deferredSignals = recomposer.pendingInvalidations
                        // A `SetWrapper` is walked directly over its backing arrays rather than
                        // through an iterator. Any other `Set` falls back to plain iteration with
                        // the same filter.
                        if (changed is SetWrapper) {
                            val hashedSet = changed.set
                            val elements = hashedSet.elements
                            val metadata = hashedSet.metadata
                            // `metadata` holds one `Long` per group of eight slots. A slot's byte
                            // below 128 marks an occupied slot, and that slot's element sits at
                            // `elements[i * 8 + j]`.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // skip groups of eight slots that hold no element
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // For every group before `lastIndex`, `i - lastIndex` is
                                        // negative, its inverse is non-negative, and the shift
                                        // gives 0, so all 8 slots are scanned. At `i == lastIndex`
                                        // the inverse of 0 is -1, the shift gives 1, and only 7
                                        // slots are scanned. A count other than 8 therefore marks
                                        // the final group and ends the walk.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                val value = elements[(i shl 3) + j]
                                                // Values that are not `StateObject` are always
                                                // queued. State objects are queued only when
                                                // `isReadIn(1)` reports true.
                                                if (value !is StateObject || value.isReadIn(1)) {
                                                    deferredSignals.add(value)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (value in changed) {
                                if (value !is StateObject ||
                                    value.isReadIn(1)
                                ) {
                                    deferredSignals.add(value)
                                }
                            }
                        }
                        // After queuing, the recomposer works out its new state while still
                        // holding the lock. It may return a continuation that is waiting for work.
                        continuationToResume = recomposer.deriveStateLocked()
                    }
                }
                // The continuation is resumed only after the synchronized block ends, so the
                // resumed code does not run while holding `stateLock`.
                continuationToResume?.resumeWith(Result.success(Unit))
            }
            9 -> {
                // Uses the same slot walk as kind 8, but stops at the first value that qualifies
                // under `isReadIn(4)`. It then sends the whole changed set once to the captured
                // channel. `trySend` does not suspend, so if the channel cannot take the set right
                // away, this notice is lost.
                if (changed is SetWrapper) {
                    val hashedSet = changed.set
                    val elements = hashedSet.elements
                    val metadata = hashedSet.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // skip groups of eight slots that hold no element
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val value = elements[(i shl 3) + j]
                                        if (value !is StateObject || value.isReadIn(4)) {
                                            (captured as SignalChannel).trySend(changed)
                                            return
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    return
                                }
                            }
                            if (i == lastIndex) {
                                return
                            }
                            i++
                        }
                    }
                    return
                }
                // Non-wrapped sets use `any`, which likewise stops at the first qualifying value
                // and sends the entire set once.
                if (changed.any { it !is StateObject || it.isReadIn(4) }) {
                    (captured as SignalChannel).trySend(changed)
                }
            }
            else -> {
                // Merges the new set into the observer's pending changes without a lock, using
                // compare-and-set. Nothing pending: the set is stored as it is. A pending `Set` or
                // `List` is combined with the new set through helpers. Any other pending type
                // raises "Unexpected notification".
                val observer = captured as StateObserver
                while (true) {
                    val pending = observer.pendingChanges
                    val old = pending.get()
                    val updated: Collection<*> = if (old == null) {
                        changed
                    } else if (old is Set<*>) {
                        com.google.gson.internal.F(old, changed) as Collection<*>
                    } else {
                        if (old !is List<*>) {
                            RuntimeErrors.composeError("Unexpected notification")
                        }
                        ListOps.plus(com.google.gson.internal.E(changed) as Iterable<*>, old as Collection<*>)
                    }
                    // If the swap fails but the slot still holds the same `old` value, the swap is
                    // retried with the same merge. If another thread has stored something new, the
                    // outer loop recomputes the merge from the fresh value, so no concurrent
                    // change is dropped.
                    do {
                        if (pending.compareAndSet(old, updated)) {
                            // Only when `drainChanges` returns true is a drain task posted to the
                            // observer's executor. When it returns false, no task is posted.
                            if (observer.drainChanges()) {
                                val task = ObserverLambda(observer, 21)
                                observer.executor.invoke(task)
                            }
                            return
                        }
                    } while (pending.get() === old)
                }
            }
        }
    }

    /**
     * Kind 7 passes only the packed drag offset to the `DragObserver`. Every other kind ignores
     * the offset and pans the captured handler to the pointer's current position, split into x and
     * y. It passes true as the third argument.
     */
    fun onPointerDrag(change: PointerChange, offset: Long) {
        when (kind) {
            7 -> (captured as DragObserver).onDrag(offset)
            else -> {
                val handler = captured as PanHandler
                val position = change.position
                handler.panTo(PackedOffset.xOf(position), PackedOffset.yOf(position), true)
            }
        }
    }
}
