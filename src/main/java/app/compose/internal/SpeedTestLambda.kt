/*
 * Holds five untyped captured values and an integer kind. When invoked, it casts those values to
 * whatever the selected branch needs and emits that branch's UI. Kind 0 forwards to
 * DropdownMenuContent, 1 hosts a back stack entry, 2 draws a sheet surface and 3 lays out the
 * speed test screen. Every other value, including the 4 set by the secondary constructor, builds a
 * color picker card. The layout branches emit nodes by hand: each node is started, given its
 * measure policy, locals, key hash and modifier, filled with children, then closed with end(true).
 * The end calls must nest exactly as the starts do.
 */
package app.compose.internal

import actions.SpeedTestAction
import android.content.Context
import anim.Composition
import androidx.compose.foundation.layout.LayoutWeightElement
import colorpicker.ColorPickerController
import colors.hexToColor
import components.AlphaSlider
import components.Card
import components.invalidApplier
import dialogs.DialogDestination
import dialogs.DialogNavigator
import effects.EffectLambda
import graphics.Color
import hosts.SheetHost
import kotlin.jvm.internal.Lambda
import lambdas.composableLambda
import lambdas.rememberComposableLambda
import layouts.Arrangement
import layouts.Box
import layouts.EntryContentLambda
import layouts.columnMeasurePolicy
import layouts.maybeCachedBoxMeasurePolicy
import layouts.rowMeasurePolicy
import loading.LoadingContentLambda
import navigation.BackStackEntry
import navigation.NavController
import node.DispatchLambda
import node.NodeSetters
import oh.mypackage.hasnoname.R
import picker.ColorChangedLambda
import picker.ConfirmLambda
import results.SpeedTestState
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.DisposableEffect
import runtime.MutableState
import runtime.State
import saveable.SaveableStateHolder
import scroll.ScrollState
import shapes.Shapes
import sheets.SheetContentLambda
import snapshots.StateList
import speedtest.SpeedGauge
import speedtest.SpeedTestHeader
import speedtest.SpeedTestResults
import speedtest.StartTestButton
import support.StatusDialog
import support.updateNode
import text.TextStyle
import text.copyDefault
import app.resources.AppColors
import theme.Dimens
import theme.titleTextStyle
import transition.MutableTransitionState
import ui.Alignment
import ui.Modifier
import ui.materializeModifier
import unnamed.updateKeyHash
import utils.coerceAtMost
import utils.stringResource
import app.speedtest.SpeedTestViewModel
import widgets.BrightnessSlider
import widgets.ColorPicker
import widgets.LocalOwnersProvider

/** Composable content shared by several screens; [kind] selects which content is emitted. */
class SpeedTestLambda(
    val state: Any?,
    val chat: Any?,
    val composable: Any?,
    val extra: Any?,
    val vm: Any?,
    val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Builds the color picker form. The arguments are stored out of parameter order: selectedColor
     * goes into chat and controller into composable, which matches the casts in the else branch.
     * kind is fixed at 4, and no numbered branch handles 4.
     */
    constructor(
        colorHex: String,
        controller: ColorPickerController,
        selectedColor: MutableState<*>,
        pendingColor: MutableState<*>,
        onColorSelected: (Any?) -> Any?,
    ) : this(colorHex, selectedColor, controller, pendingColor, onColorSelected, 4)

    /**
     * Every branch first decides whether it may skip and then emits content. A cast throws
     * ClassCastException if the captured values do not suit the kind. composer must be a
     * ComposerImpl for the skip checks and the node work.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Shared by the kind 3 column and the color picker column. The plain Modifier below is the
        // base for every modifier chain built in this method.
        val centerHorizontally = Alignment.CenterHorizontally
        val modifier = Modifier
        when (kind) {
            0 -> {
                // Only this branch masks with 3. For example, changed = 6 gives 6 and 3 = 2, so
                // the group is skipped if the composer reports skipping. changed = 3 gives 3, so
                // the content is always emitted.
                if ((changed and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Fixed flag values 48 and 0 are passed instead of the incoming changed value.
                DropdownMenuContent(
                    state as MutableTransitionState<*>,
                    chat as MutableState<*>,
                    composable as ScrollState,
                    extra as Modifier,
                    vm as (Any?, Any?, Any?) -> Any?,
                    composer,
                    48,
                    0,
                )
            }
            1 -> {
                // Uses mask 0xb. For example, changed = 6 gives 2, so skipping is allowed. changed
                // = 10 gives 10, which forces the content to run.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val entry = state as BackStackEntry
                // The effect is registered with the entry first and an EffectLambda that captures
                // the state list, the same entry and the dialog navigator.
                DisposableEffect(entry, EffectLambda(composable as StateList, entry, extra as DialogNavigator, 20), composer)
                // The entry content is wrapped with the saveable state holder. The inner content
                // is a composableLambda under a fixed integer key, built around EntryContentLambda
                // with the dialog destination and the entry.
                LocalOwnersProvider(
                    entry,
                    chat as SaveableStateHolder,
                    composableLambda(composer, -497631156, EntryContentLambda(14, vm as DialogDestination, entry)),
                    composer,
                    456,
                )
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The sheet modifier chains two calls on the base modifier, one taking 1.0f and
                // the next taking Dimens.sheetHeight.
                val sheetModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                    Dimens.sheetHeight,
                )
                // Passed as the first two corner arguments of roundedWithMask; the last two get
                // 0.0f.
                val radius = 20f
                // The surface uses a transparent color. Its content is a remembered composable
                // lambda that casts the captured values to a list, a sheet host, a context, a nav
                // controller and a callback.
                Surface(
                    androidx.compose.ui.draw.a_2.b(sheetModifier, Shapes.roundedWithMask(radius, radius, 0.0f, 0.0f, 12)),
                    Color.Transparent,
                    0L,
                    0,
                    rememberComposableLambda(
                        -669351484,
                        SheetContentLambda(
                            state as List<*>,
                            chat as SheetHost,
                            composable as Context,
                            extra as NavController,
                            vm as () -> Any?,
                        ),
                        composer,
                    ),
                    composer,
                    27696,
                    4,
                )
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val boxModifier = androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.a_2.k(modifier, 1f),
                    1.0f,
                )
                // These casts assume the kind 3 layout of the captured values. The progress state
                // must hold a Number, because of the conversion further down.
                val speedState = state as SpeedTestState
                val context = chat as Context
                val progress = composable as State<*>
                val viewModel = extra as SpeedTestViewModel
                val composition = vm as Composition
                // The outer box aligns its children to the top start.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val impl = composer as ComposerImpl
                // The key hash, locals and materialized modifier are all taken before the node is
                // started and are applied once it exists. The column, the overlay and the color
                // picker nodes repeat this exact sequence.
                val boxKeyHash = impl.compoundKeyHash
                val boxLocals = impl.currentCompositionLocalMap()
                val boxMaterialized = materializeModifier(composer, boxModifier)
                val factory = NodeSetters.Constructor
                // Checked once and reused for every node in this branch. When it is false,
                // invalidApplier is called before each node is started.
                val hasApplier = impl.applier is Applier
                if (!hasApplier) {
                    invalidApplier()
                }
                // When inserting, a new node is built through NodeSetters.Constructor. Otherwise
                // the node already in the slot is reused. Each start is paired with a later
                // end(true).
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                updateNode(composer, boxPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SetResolvedCompositionLocals
                updateNode(composer, boxLocals, setLocals)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                // The key hash is written only on insertion or when it differs from the remembered
                // one. On a recomposition with an unchanged hash the setter is not called.
                if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                    updateKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SetModifier
                updateNode(composer, boxMaterialized, setModifier)

                val columnModifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                    16f,
                    28f,
                )
                // A top-arranged column whose children are centered horizontally.
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                val columnKeyHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap()
                val columnMaterialized = materializeModifier(composer, columnModifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                updateNode(composer, columnPolicy, setMeasurePolicy)
                updateNode(composer, columnLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                updateNode(composer, columnMaterialized, setModifier)
                // Header text is read from the state's title and subtitle.
                SpeedTestHeader(context, speedState.title, speedState.subtitle, composer, 584)
                androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.d_2.d(modifier, 36f), composer)
                // The state value must be a Number. For example, an Int 50 becomes 50.0f; any
                // other type throws ClassCastException.
                val progressValue = (progress.value as Number).toFloat()
                val gauge = speedState.gauge
                val unit = gauge.unit
                val unitLabel = unit.label
                // The gauge gets the progress, the unit's scale and label, the reading and the
                // caption from the state.
                SpeedGauge(progressValue, unit.scale, unitLabel, gauge.reading, 0.0f, 0.0f, gauge.caption, 0L, 0.0f, 0.0f, composer, 0, 944)
                SpeedTestResults(speedState.results, composer, 8)
                androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.d_2.d(modifier, 22f), composer)
                // The button is enabled only while no test is running. Its action is a
                // SpeedTestAction built with index 0; the failure dialog builds one with index 1
                // from the same view model and context.
                StartTestButton(!speedState.isRunning, speedState.startLabel, SpeedTestAction(viewModel, context, 0), composer, 0, 0)
                // Closes the column node. The overlay groups below become siblings of the column
                // inside the outer box.
                impl.end(true)
                // isLoading is checked before hasFailed, so when both are true only the overlay is
                // shown. Each outcome opens a replace group under its own key, and the empty third
                // group keeps the group structure the same in every state.
                if (speedState.isLoading) {
                    impl.startReplaceGroup(-2115277619)
                    // Dimmed overlay with a loading card while the test is starting
                    val overlayModifier = androidx.compose.foundation.a_2.e(
                        androidx.compose.foundation.layout.d_2.c,
                        Color.copyWithAlpha(AppColors.scrim, 0.75f),
                        Shapes.rounded(Dimens.cornerRadius),
                    )
                    // The overlay box centers its single card.
                    val overlayPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val overlayKeyHash = impl.compoundKeyHash
                    val overlayLocals = impl.currentCompositionLocalMap()
                    val overlayMaterialized = materializeModifier(composer, overlayModifier)
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    updateNode(composer, overlayPolicy, setMeasurePolicy)
                    updateNode(composer, overlayLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != overlayKeyHash) {
                        updateKeyHash(overlayKeyHash, impl, overlayKeyHash, setKeyHash)
                    }
                    updateNode(composer, overlayMaterialized, setModifier)
                    val cardModifier = androidx.compose.foundation.layout.d_2.k(modifier, 100f)
                    val accent = AppColors.accent
                    // The loading card uses a rounded 20 shape and the accent color. Its content
                    // is a remembered LoadingContentLambda built around the captured composition.
                    Card(
                        cardModifier,
                        Shapes.rounded(20f),
                        accent,
                        0.0f,
                        rememberComposableLambda(447457613, LoadingContentLambda(2, composition), composer),
                        composer,
                        1572870,
                        56,
                    )
                    // end(true) closes the overlay box node, then end(false) closes its replace
                    // group.
                    impl.end(true)
                    impl.end(false)
                } else if (speedState.hasFailed) {
                    impl.startReplaceGroup(-2113768415)
                    // Shows the failure message string in the error color. Its action is the
                    // SpeedTestAction built with index 1.
                    StatusDialog(true, R.string.speed_test_failed, AppColors.error, null, SpeedTestAction(viewModel, context, 1), composer, 6, 8)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(-2113400352)
                    impl.end(false)
                }
                // Closes the outer box node opened at the start of kind 3.
                impl.end(true)
            }
            else -> {
                // Reached for every kind outside 0 to 3, so the secondary constructor's 4 lands
                // here. It uses the same 0xb skip rule as kinds 1 to 3.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val localColorScheme = LocalColorScheme
                val impl = composer as ComposerImpl
                // The card background is the surface color of the color scheme read through the
                // composition local, drawn with a rounded 12 shape.
                val cardModifier = androidx.compose.foundation.a_2.e(
                    modifier,
                    (impl.consume(localColorScheme) as ColorScheme).surfaceColor(),
                    Shapes.rounded(12f),
                )
                // Used both as the card padding and as the gap between the two buttons.
                val spacing = 20f
                val paddedModifier = androidx.compose.foundation.layout.a_2.q(cardModifier, spacing)
                val verticalArrangement = Arrangement.Center
                // These casts match the positions that the secondary constructor writes.
                val colorHex = state as String
                val controller = composable as ColorPickerController
                val selectedColor = chat as MutableState<*>
                val pendingColor = extra as MutableState<*>
                val onColorSelected = vm as (Any?) -> Any?
                val columnPolicy = columnMeasurePolicy(verticalArrangement, centerHorizontally, composer, 54)
                val columnKeyHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap()
                val columnMaterialized = materializeModifier(composer, paddedModifier)
                val factory = NodeSetters.Constructor
                val hasApplier = impl.applier is Applier
                if (!hasApplier) {
                    invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                updateNode(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SetResolvedCompositionLocals
                updateNode(composer, columnLocals, setLocals)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SetModifier
                updateNode(composer, columnMaterialized, setModifier)

                // Title row with a swatch of the selected color
                val titleRowModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                val centerVertically = Alignment.CenterVertically
                // The title row pushes its children to opposite ends and centers them vertically.
                val titleRowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 54)
                val titleRowKeyHash = impl.compoundKeyHash
                val titleRowLocals = impl.currentCompositionLocalMap()
                val titleRowMaterialized = materializeModifier(composer, titleRowModifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                updateNode(composer, titleRowPolicy, setMeasurePolicy)
                updateNode(composer, titleRowLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != titleRowKeyHash) {
                    updateKeyHash(titleRowKeyHash, impl, titleRowKeyHash, setKeyHash)
                }
                updateNode(composer, titleRowMaterialized, setModifier)
                val weight = 1.0f
                // Always passes here, since weight is 1.0. A zero or negative weight would throw
                // IllegalArgumentException with this message.
                require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
                // The weight is capped at Float.MAX_VALUE, and fill is set to true. The title
                // therefore takes the row width left over by the swatch.
                val element = LayoutWeightElement(coerceAtMost(weight, Float.MAX_VALUE), true)
                val title = stringResource(R.string.select_background_color, composer)
                val localTypography = LocalTypography
                Text(
                    title, element, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleTextStyle(impl.consume(localTypography) as Typography, composer), composer, 0, 0, 65532,
                )
                // The swatch is painted from the current value of selectedColor in Shapes.Circle.
                // Reading the value here makes this composition depend on that state.
                Box(
                    androidx.compose.foundation.a_2.e(
                        androidx.compose.foundation.layout.d_2.k(
                            androidx.compose.foundation.layout.a_2.u(modifier, 8f, 0.0f, 0.0f, 0.0f, 14),
                            32f,
                        ),
                        (selectedColor.value as Color).value,
                        Shapes.Circle,
                    ),
                    composer,
                    0,
                )
                // Closes the title row node.
                impl.end(true)

                val pickerModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                    300f,
                )
                val padding = 10f
                val paddedPicker = androidx.compose.foundation.layout.a_2.q(pickerModifier, padding)
                // The same hex string is converted again for the alpha and brightness sliders, so
                // all three controls start from one color.
                val initialColor = hexToColor(colorHex)
                impl.startReplaceGroup(-1839092291)
                var rememberedListener = impl.rememberedValue()
                val empty = Composer.Empty
                // The listener is created only when the slot still holds Composer.Empty, which
                // happens on first composition. It is not rebuilt later, so it keeps the
                // pendingColor and selectedColor states it captured first.
                if (rememberedListener === empty) {
                    rememberedListener = ColorChangedLambda(pendingColor, selectedColor, 1)
                    impl.updateRememberedValue(rememberedListener)
                }
                val onColorChanged = rememberedListener as (Any?) -> Any?
                impl.end(false)
                // The picker shares its controller with both sliders and reports changes through
                // the remembered listener.
                ColorPicker(paddedPicker, controller, null, null, false, onColorChanged, Color(initialColor), composer, 196614, 28)
                val sliderBase = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                    padding,
                )
                val sliderHeight = 35f
                val alphaSliderModifier = androidx.compose.foundation.layout.d_2.d(sliderBase, sliderHeight)
                val alphaInitial = hexToColor(colorHex)
                // The alpha slider is driven by the same controller, starting from colorHex.
                AlphaSlider(
                    alphaSliderModifier, controller, 0.0f, 0.0f, 0L, null, 0.0f, 0L, 0.0f, null, 0L, 0L, 0.0f,
                    Color(alphaInitial), composer, 6, 0, 8188,
                )
                val brightnessSliderModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                        padding,
                    ),
                    sliderHeight,
                )
                val brightnessInitial = hexToColor(colorHex)
                // The brightness slider is driven by the same controller, starting from colorHex.
                BrightnessSlider(
                    brightnessSliderModifier, controller, 0.0f, 0.0f, 0L, null, 0.0f, 0L, 0.0f, null,
                    Color(brightnessInitial), composer, 6, 0, 1020,
                )

                // Cancel / OK buttons
                val buttonRowModifier = androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.a_2.u(modifier, 0.0f, padding, 0.0f, 0.0f, 13),
                    1.0f,
                )
                // Buttons are spaced 20 apart, pushed to the end of the row and aligned to the
                // top.
                val buttonRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(spacing, Alignment.End), Alignment.Top, composer, 6)
                val buttonRowKeyHash = impl.compoundKeyHash
                val buttonRowLocals = impl.currentCompositionLocalMap()
                val buttonRowMaterialized = materializeModifier(composer, buttonRowModifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                updateNode(composer, buttonRowPolicy, setMeasurePolicy)
                updateNode(composer, buttonRowLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != buttonRowKeyHash) {
                    updateKeyHash(buttonRowKeyHash, impl, buttonRowKeyHash, setKeyHash)
                }
                updateNode(composer, buttonRowMaterialized, setModifier)
                impl.startReplaceGroup(-349160031)
                // changed compares onColorSelected with the value recorded in the slot and records
                // it. A new callback rebuilds the cancel lambda. The cancel and OK groups must run
                // in this order on every composition, or the slots will not line up.
                val cancelChanged = impl.changed(onColorSelected)
                var rememberedCancel = impl.rememberedValue()
                if (cancelChanged || rememberedCancel === empty) {
                    rememberedCancel = DispatchLambda(4, onColorSelected)
                    impl.updateRememberedValue(rememberedCancel)
                }
                val onCancel = rememberedCancel as () -> Any?
                impl.end(false)
                // The remembered cancel lambda is passed into the modifier built for the cancel
                // text.
                val cancelModifier = androidx.compose.foundation.a_2.j(modifier, false, null, onCancel, 7)
                val cancelText = stringResource(R.string.cancel, composer)
                val cancelStyle = (impl.consume(localTypography) as Typography).buttonStyle
                val buttonColor = AppColors.primary
                // The style is the typography button style copied with AppColors.primary as its
                // color. The OK text below uses the same style.
                Text(
                    cancelText, cancelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.copyDefault(0, 0, 16777214, buttonColor, 0L, 0L, 0L, null, cancelStyle, null, null, null),
                    composer, 0, 0, 65532,
                )
                impl.startReplaceGroup(-349147531)
                // OK is rebuilt under the same rule as cancel. ConfirmLambda captures both the
                // callback and pendingColor, but not selectedColor.
                val okChanged = impl.changed(onColorSelected)
                var rememberedOk = impl.rememberedValue()
                if (okChanged || rememberedOk === empty) {
                    rememberedOk = ConfirmLambda(onColorSelected, pendingColor, 1)
                    impl.updateRememberedValue(rememberedOk)
                }
                val onOk = rememberedOk as () -> Any?
                impl.end(false)
                val okModifier = androidx.compose.foundation.a_2.j(modifier, false, null, onOk, 7)
                Text(
                    stringResource(R.string.ok, composer), okModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null,
                    TextStyle.copyDefault(
                        0, 0, 16777214, buttonColor, 0L, 0L, 0L, null,
                        (impl.consume(localTypography) as Typography).buttonStyle, null, null, null,
                    ),
                    composer, 0, 0, 65532,
                )
                // The first end(true) closes the button row node and the second closes the card
                // column, in reverse order of their starts.
                impl.end(true)
                impl.end(true)
            }
        }
    }
}
