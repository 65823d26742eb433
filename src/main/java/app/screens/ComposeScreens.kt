/*
 * Builds the app's Compose screens and rows by calling the runtime composer directly, and also
 * holds unrelated static helpers for focus search, compact hash tables, sorted hash lookup and
 * input-method surrounding text. Most composables follow the same order. They open a restart group
 * and fold the caller's changed bits and their own argument comparisons into a dirty mask. When
 * every tracked slot is unchanged they skip to the group end. Otherwise they resolve defaulted
 * arguments, remember state and emit layout nodes, then give the restart scope a lambda that calls
 * them again with the same arguments. Screens get their ViewModels from a ViewModelStoreOwner,
 * keep loading flags and menu visibility in remembered state, and start their work in
 * LaunchedEffect blocks; the only shared mutable field is the cached three-dot icon. The instance
 * side finds grapheme boundaries through Paint.getTextRunCursor and maps lazy-list indexes to
 * their interval's key and content type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.screens

import activity.BackDispatcherOwner
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import platform.AndroidCompositionLocals as AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import about.AboutRestart
import about.AboutSingletons
import animation.ComposeHelpers
import animation.RestartLambda
import animation.SurfaceContent
import annotated.AnnotatedBuilder
import annotated.SpanStyles
import annotated.TextStyle
import base.Widgets
import buttons.Buttons
import collection.HashedArray
import colorpicker.ColorPickerController
import common.ComposeKit
import components.Components
import config.LaunchFlags
import contracts.RequestPermissionContract
import dialogs.UpdateDialogs
import drawable.DrawablePainters
import editor.EditorInfoApi30
import effects.ClearStoreDisposable
import floating.ColorPickedAction
import floating.FloatingWindowState
import floatingwindow.FloatingWindowViewModel
import floating.InitEffect
import floating.LifecycleEffect
import androidx.compose.ui.text.font.FontWeight
import geometry.Offsets
import graphics.ColorBox
import graphics.RectangleShapeHolder
import graphics.SolidBrush
import helpers.Helpers
import interaction.MutableInteractionSource
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.LinkedHashMap
import kotlin.coroutines.CoroutineContext
import lambdas.ComposableLambdas
import lambdas.OnBoardingRestart
import layout.Arrangements
import layout.BoxKit
import layout.ColumnKit
import layout.FloatingScaffold
import layout.RowKit
import lazy.ColorPickerRestart
import lazy.DefaultLazyKey
import lazy.IntervalList
import lazy.LazyContent
import lottie.Composition
import lottieload.CompositionResult
import lottieload.RawResSpec
import mainui.ColorSettingRowRestart
import mainui.SurfaceRestart
import mainui.SurfaceSingletons
import material.ButtonElevation
import material.ColorPickerContent
import material.ColorScheme
import material.ColorSchemeLocals
import material.IconButtonKit
import material.IconKit
import material.ProgressKit
import material.ShapeLocals
import material.Shapes
import material.TextKit
import material.Typography
import material.TypographyLocals
import model.Option
import model.SettingsModel
import model.UpdateInfo
import navactions.BackAction
import navactions.OpenStoreAction
import navactions.SplashViewModelCreator
import navigation.NavController
import node.DismissAction
import node.NodeSetters
import objects.ObjectsCompat
import oh.mypackage.hasnoname.AskPermissions
import oh.mypackage.hasnoname.R
import oh.mypackage.hasnoname.feature.menu.floatingwindow.FloatingWindowService
import onboarding.OnBoardingViewModel
import onboardingdata.OnBoardingData
import onboardingnav.OnBoardingGraphBuilder
import options.OptionSelectorRestart
import pager.PagerLayoutInfo
import pager.PagerState
import permission.CheckPermissionEffect
import permission.LaunchPermission
import permission.PageSingletons
import permission.PermissionPageRestart
import app.onboarding.PermissionResultHandler
import plan.PlanProgress
import plandetail.DataPlanViewModel
import planhistory.PlanScreenRestart
import plans.PlanDetails
import plans.PlanUiState
import plans.UsageSegments
import planscreen.PlanLoadEffect
import planscreen.PlanScreenContent
import planscreen.PlanViewModelFactory
import planscreen.UsageBarRestart
import platform.PlatformLocals
import pointer.PointerEvent
import pointer.PointerInputChange
import pointer.PointerTypes
import progress.ProgressRowRestart
import removeplan.RemovePlanRestart
import restart.SplashRestart
import result.FloatingSettingsContent
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerKeys
import runtime.CompositionScopeHolder
import runtime.Effects
import runtime.IntStateMarker
import runtime.MonotonicFrameClock
import runtime.MutableIntStateImpl
import runtime.MutableState
import runtime.StructuralEqualityPolicy
import scale.ContentScales
import scroll.Orientation
import search.BinarySearch
import segments.GraphemeSegmentFinder
import segments.SegmentFinder
import select.SelectOption
import selectgroup.SelectableGroupProperties
import semantics.Role
import semantics.SemanticsModifiers
import shapes.RoundedShapes
import shared.SharedBuilder
import sheets.PlanSheetContent
import splash.CompleteEffect
import splash.ErrorEffect
import splash.SplashState
import splash.SplashStoreOwner
import app.splash.SplashViewModel
import splash.UpdateCheckEffect
import support.SupportKit
import text.MathKit
import text.SettingsCardRestart
import textstyle.ConstraintsFactory
import textstyle.Overflows
import textstyle.TextAlignment
import app.resources.AppColors
import theme.AppTypography
import theme.Dimens
import theme.SheetColors
import transition.DrawLambda
import transition.MultiLambda
import transition.PlanDetailsRestart
import transition.ScopeFactory
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import ui.ModifierMaterializer
import unit.ConstraintsKit
import unit.Density
import units.TextUnits
import unnamed.BackButtonRestart
import unnamed.BackHandlerAction
import unnamed.DataPlanHeaderRestart
import unnamed.FloatingSheetContent
import unnamed.IconSingletons
import unnamed.LoadingPlaceholderRestart
import unnamed.NoDataPlanRestart
import unnamed.NodeHelpers
import unnamed.OptionCardContent
import unnamed.OptionCardRestart
import unnamed.ToggleSwitchContent
import unnamed.ScreenRestart
import unnamed.ShowMenuAction
import unnamed.UsageLoadEffect
import unnamed.UsageScreenContent
import unnamed.UsageSheetContent
import unnamed.UsageViewModelFactory
import app.home.DataUsageViewModel
import vector.ImageVector
import vector.VectorBuilder
import viewmodel.EmptyCreationExtras
import viewmodel.InitializerFactory
import viewmodel.ViewModelInitializer
import viewmodellocal.LocalStoreOwner
import groups.GroupEnds
import kotlin.reflect.KClass

/**
 * An instance answers grapheme boundary queries for the paint and text of a GraphemeSegmentFinder
 * and serves keys and content types for lazy lists. Subclasses must supply getIntervals and the
 * list form of beginNamedWork.
 */
abstract class ComposeScreens : SegmentFinder {

    /**
     * The companion holds the composables and helpers; its only mutable field is moreHorizIcon.
     */
    companion object {
        /**
         * Null until the first DataPlanHeader composes; that header builds the three-dot vector
         * once and stores it here, and every later header reuses it.
         */
        @JvmField
        var moreHorizIcon: ImageVector? = null

        /** The string resource (AppUtils.getStringResource), as the app-usage screen reads it. */
        @androidx.compose.runtime.Composable
        fun getStringResource(id: Int): String = app.util.AppUtils.getStringResource(id)

        /** The onboarding's permission page of kind 0 (UsageAccessPermissionPage) as PermissionDialogComposable calls it. */
        @androidx.compose.runtime.Composable
        fun PermissionRequestDialog(progress: Float, showSkip: Boolean, context: Context?, onComplete: () -> Unit) =
            UsageAccessPermissionPage(progress, showSkip, context, onComplete, androidx.compose.runtime.currentComposer, 0, 0)

        /** A blank block of [cornerRadius] dp, as ComposeRadiusContent calls it. */
        @androidx.compose.runtime.Composable
        fun SpacerBlock(cornerRadius: Float) = androidx.compose.foundation.layout.Spacer(Modifier.height(cornerRadius.dp))

        /** The usage filter sheet's dialog (app.screens.DateFilterDialog); bits 0 and 1 of [defaults]: no modifier, no corners. */
        @JvmStatic
        fun DateFilterDialog(
            modifier: Modifier?, cornerRadius: Float, state: app.model.UiState?, onApply: (app.model.NetworkSelection?, String?) -> Unit,
            composer: Composer, changed: Int, defaults: Int,
        ) = runtime.runComposable(composer, changed) {
            // modifier!! throws NullPointerException when bit 0 of defaults is clear and modifier
            // is null. With bit 0 set the argument is ignored, so callers may pass null.
            app.screens.DateFilterDialog(
                if (defaults and 1 != 0) Modifier else modifier!!, if (defaults and 2 != 0) 0f else cornerRadius, state, onApply
            )
        }

        /**
         * A clickable full-width row: a weighted column with the title and subtitle strings on one
         * side, and a small circular swatch filled with the parsed color and outlined in
         * textPrimary on the other. Tapping anywhere on the row runs onClick.
         */
        @JvmStatic
        fun ColorSettingRow(subtitleRes: Int, titleRes: Int, colorHex: String, onClick: () -> Unit, composerParam: Composer, changed: Int) {
            // The cast throws ClassCastException for any Composer that is not a ComposerImpl; the
            // group and node calls below are made on the cast object.
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(153888013)
            // Each argument owns a 3-bit slot after bit 0: subtitleRes bits 1-3, titleRes 4-6,
            // colorHex 7-9, onClick 10-12. When the caller's slot is 0 the composer compares the
            // value and writes 1 for unchanged or 2 for changed, which appear shifted as 2/4,
            // 16/32, 128/256 and 1024/2048.
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(subtitleRes)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(titleRes)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(colorHex)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
            }
            // The mask keeps the low and high bit of each slot plus bit 0, and equals 1170
            // (2+16+128+1024) only when every slot reads unchanged and bit 0, the force bit, is
            // clear. Example: a new colorHex writes 256 instead of 128; bit 8 lies outside the
            // mask, so the result is 1042 and the row recomposes.
            if ((dirty and 0x16db) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val empty = EmptyModifier.INSTANCE
                val fillWidth = androidx.compose.foundation.layout.d_2.c(empty, 1.0f)
                // The click wrapper is stored in the slot table and rebuilt only when the onClick
                // slot reads changed (2048) or nothing is stored yet. An unchanged lambda keeps
                // the same wrapper instance across recompositions.
                composer.startReplaceGroup(707905277)
                val invalid = (dirty and 0x1c00) == 2048
                val remembered = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST")
                val clickHandler = (if (invalid || remembered === ComposerKeys.Empty) ComposeHelpers.rememberClick(onClick, 19, composer) else remembered) as () -> Unit
                composer.endGroup(false)
                val clickable = androidx.compose.foundation.a_2.j(fillWidth, false, null, clickHandler, 7)
                val rowPolicy = RowKit.measurePolicy(Arrangements.SpaceBetween, Alignments.CenterVertically, composer, 54)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = ModifierMaterializer.materialize(composer, clickable)
                val constructor = NodeSetters.Constructor
                // Each node below checks hasApplier first, and Widgets.invalidApplier is called
                // when the composer's applier is not an Applier, before any node is created.
                val hasApplier = composer.applier is Applier
                if (!hasApplier) {
                    Widgets.invalidApplier()
                }
                // startReusableNode opens the node's group. While inserting (the first composition
                // at this position) a new node comes from Constructor. Otherwise the node already
                // in the tree is reused, and the setters that follow refresh its measure policy,
                // locals, key hash and modifier.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                ComposeKit.set(composer, rowPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SetCompositionLocalMap
                ComposeKit.set(composer, rowLocals, setLocals)
                val setHash = NodeSetters.SetCompositeKeyHash
                // The key hash is written only while inserting or when it differs from the stored
                // one, so a node at a stable position costs no write.
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    NodeHelpers.applyCompositeKeyHash(rowHash, composer, rowHash, setHash)
                }
                val setModifier = NodeSetters.SetModifier
                ComposeKit.set(composer, rowModifier, setModifier)
                // With the literal 1.0f this check always passes; the message covers a weight of
                // zero or less.
                if (!(1.0f > 0.0)) {
                    val message = "invalid weight " + 1.0f + "; must be greater than zero"
                    throw IllegalArgumentException(message)
                }
                // A weight of 1 with fill true gives the title column the row width that its
                // unweighted siblings leave over.
                val element = LayoutWeightElement(Helpers.coerceAtMost(1.0f, Float.MAX_VALUE), true)
                val columnPolicy = ColumnKit.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = ModifierMaterializer.materialize(composer, element)
                if (!hasApplier) {
                    Widgets.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeKit.set(composer, columnPolicy, setMeasurePolicy)
                ComposeKit.set(composer, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    NodeHelpers.applyCompositeKeyHash(columnHash, composer, columnHash, setHash)
                }
                ComposeKit.set(composer, columnModifier, setModifier)
                // Both strings are looked up from their resource ids during composition; both
                // lines read LocalTypography and apply the app's body and caption styles to it.
                val title = Helpers.stringResource(titleRes, composer)
                val localTypography = TypographyLocals.LocalTypography
                TextKit.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTypography.bodyStyle(composer.consume(localTypography) as Typography, composer), composer, 0, 0, 65534)
                TextKit.Text(Helpers.stringResource(subtitleRes, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTypography.captionStyle(composer.consume(localTypography) as Typography, composer), composer, 0, 0, 65534)
                // endGroup(true) closes a node, here the title column. Nodes close in reverse
                // order of opening: this column first, then the swatch box and finally the row, at
                // the end of the method.
                composer.endGroup(true)
                androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.d_2.o(empty, 6f), composer)
                val swatchSize = androidx.compose.foundation.layout.d_2.k(empty, 20f)
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // which aborts this composition, so colorHex must be a valid color string such as
                // #RRGGBB.
                val swatchColor = parseColor(colorHex)
                val circle = RoundedShapes.Circle
                val swatch = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.e(swatchSize, swatchColor, circle), 1f, AppColors.textPrimary, circle)
                val boxPolicy = BoxKit.measurePolicy(Alignments.TopStart, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = ModifierMaterializer.materialize(composer, swatch)
                if (!hasApplier) {
                    Widgets.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeKit.set(composer, boxPolicy, setMeasurePolicy)
                ComposeKit.set(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    NodeHelpers.applyCompositeKeyHash(boxHash, composer, boxHash, setHash)
                }
                ComposeKit.set(composer, boxModifier, setModifier)
                composer.endGroup(true)
                composer.endGroup(true)
            }
            // endRestartGroup returns null when nothing read inside the group can invalidate it.
            // Otherwise the block calls this composable again on recomposition, with the same
            // arguments and the original changed bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ColorSettingRowRestart(subtitleRes, titleRes, colorHex, onClick, changed)
            }
        }

        /**
         * Keeps the bits of prefix that lie outside mask and takes the bits inside mask from
         * suffix. Example: prefix 0x2D, suffix 0x02, mask 0x07 gives 0x28 or 0x02 = 0x2A.
         * removeEntry uses it to replace the link part of an entry while keeping its stored hash
         * prefix.
         */
        @JvmStatic
        fun maskCombine(prefix: Int, suffix: Int, mask: Int): Int {
            return prefix and mask.inv() or (suffix and mask)
        }

        /**
         * Draws the plan's progress bar with a tappable three-dot icon that opens a dropdown whose
         * content receives onEdit, onDelete and progressHeight. Menu visibility is one remembered
         * state shared by the opener and the dropdown content. The context comes from the argument
         * or, with defaults bit 0 set, from the composition.
         */
        @JvmStatic
        fun DataPlanHeader(context: Context?, progress: PlanProgress?, progressHeight: Float, onEdit: () -> Unit, onDelete: () -> Unit, composerParam: Composer, changed: Int, defaults: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(1774228218)
            // The context is never compared. With defaults bit 0 its slot is set to unchanged
            // (value 2); an explicit context leaves the caller's bits as they are.
            val contextDefault = defaults and 1
            var dirty = if (contextDefault != 0) changed or 2 else changed
            // Defaulted arguments get slot value 3 (0x30, 0x180, 0xc00, 0x6000), which passes the
            // skip test the same way unchanged does. Arguments given explicitly are compared as
            // usual.
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(progress)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(progressHeight)) 256 else 128)
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onEdit)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDelete)) 16384 else 8192)
            }
            val resolvedContext: Context?
            if (contextDefault == 1 && (0xb6db and dirty) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedContext = context
            } else {
                composer.startDefaults()
                // When bit 0 of changed is set and the defaults are still valid, the defaults
                // computed on the previous run are kept and skipToGroupEnd jumps over them. The
                // context is then the one the restart lambda passed back.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    if (contextDefault != 0) {
                        dirty = dirty and 0xe.inv()
                    }
                    resolvedContext = context
                } else if (contextDefault != 0) {
                    // Reads a Context from composition local b; the slot is cleared afterwards, so
                    // the forwarded bits make no claim about the context.
                    resolvedContext = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                    dirty = dirty and 0xe.inv()
                } else {
                    resolvedContext = context
                }
                composer.endDefaults()
                composer.startReplaceGroup(-1770156176)
                // Menu visibility, false until the icon is tapped. It is remembered without keys,
                // so it survives every recomposition of this header and is reset only when the
                // header leaves the composition.
                var menuState = composer.rememberedValue()
                val empty = ComposerKeys.Empty
                if (menuState === empty) {
                    menuState = ComposeKit.mutableStateOf(java.lang.Boolean.FALSE, StructuralEqualityPolicy.INSTANCE)
                    composer.updateRememberedValue(menuState)
                }
                val showMenu = menuState as MutableState<Any?>
                composer.endGroup(false)
                val emptyModifier = EmptyModifier.INSTANCE
                val outer = androidx.compose.foundation.layout.a_2.s(androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f), 0.0f, 8f, 1)
                val boxPolicy = BoxKit.measurePolicy(Alignments.TopStart, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = ModifierMaterializer.materialize(composer, outer)
                val constructor = NodeSetters.Constructor
                val hasApplier = composer.applier is Applier
                if (!hasApplier) {
                    Widgets.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                ComposeKit.set(composer, boxPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SetCompositionLocalMap
                ComposeKit.set(composer, boxLocals, setLocals)
                val setHash = NodeSetters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    NodeHelpers.applyCompositeKeyHash(boxHash, composer, boxHash, setHash)
                }
                val setModifier = NodeSetters.SetModifier
                ComposeKit.set(composer, boxModifier, setModifier)
                // Shifting left by 3 moves the caller's progress slot (bits 4-6) into the bar's
                // third-argument slot, where progress sits. 0xc06 marks the literal first and
                // fourth arguments as 3.
                ComposeKit.PlanProgressBar(false, AppColors.lightGray, progress, true, composer, ((dirty shl 3) and 0x380) or 0xc06, 0)
                val menuBox = androidx.compose.foundation.layout.a_2.u(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.d_2.c(emptyModifier,
                        1.0f), ColorBox.Transparent, RoundedShapes.rounded(Dimens.smallCorner)), 0.0f, 4f, 10f, 0.0f, 9)
                val menuPolicy = BoxKit.measurePolicy(Alignments.TopEnd, false)
                val menuHash = composer.compoundKeyHash
                val menuLocals = composer.currentCompositionLocalMap
                val menuModifier = ModifierMaterializer.materialize(composer, menuBox)
                if (!hasApplier) {
                    Widgets.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeKit.set(composer, menuPolicy, setMeasurePolicy)
                ComposeKit.set(composer, menuLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != menuHash) {
                    NodeHelpers.applyCompositeKeyHash(menuHash, composer, menuHash, setHash)
                }
                ComposeKit.set(composer, menuModifier, setModifier)
                composer.startReplaceGroup(-51285857)
                // Remembered without invalidation: the action captures only showMenu, which is
                // remembered itself, so one instance serves for the header's whole lifetime.
                var openMenu = composer.rememberedValue()
                if (openMenu === empty) {
                    openMenu = ShowMenuAction(showMenu, 0)
                    composer.updateRememberedValue(openMenu)
                }
                @Suppress("UNCHECKED_CAST")
                val openMenuAction = openMenu as () -> Unit
                composer.endGroup(false)
                val iconModifier = androidx.compose.foundation.a_2.j(emptyModifier, false, null, openMenuAction, 7)
                // The first header to reach this line builds the vector and stores it in
                // moreHorizIcon; later headers find it non-null and skip the build.
                var icon = moreHorizIcon
                if (icon == null) {
                    // Builds and caches the "more" (three dots) icon.
                    val builder = VectorBuilder("Filled.MoreHoriz", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = SolidBrush(ColorBox.Black)
                    // Three circles of radius 2 in the 24 by 24 viewport, centred at (6,12),
                    // (18,12) and (12,12). Each starts at the circle's top point and is drawn with
                    // one relative curve and three reflected curves: left point, bottom, right,
                    // then back to the top.
                    val path = SharedBuilder(4)
                    path.moveTo(6.0f, 10.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(18.0f, 10.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(12.0f, 10.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    // Adds the collected path with a black solid fill; build() returns the
                    // ImageVector that is stored in icon and the shared field.
                    VectorBuilder.addPath(builder, path.target as java.util.ArrayList<*>, fill, 2)
                    icon = builder.build()
                    moreHorizIcon = icon
                }
                // The icon's content description is the edit_or_delete_plan string; the clickable
                // modifier built above opens the menu.
                IconKit.vectorIcon(icon, Helpers.stringResource(R.string.edit_or_delete_plan, composer), iconModifier, AppColors.iconTint, composer, 0, 0)
                // The theme shapes are copied with 12-radius small corners, so only this dropdown
                // gets those corners and the theme itself is unchanged.
                val shapes = composer.consume(ShapeLocals.LocalShapes) as Shapes
                val corner = 12f
                // resolvedContext!! throws NullPointerException when defaults bit 0 is clear and
                // the caller passed a null context.
                Widgets.DropdownMenuBox(null, null, shapes.copy(small = RoundedShapes.rounded(corner, corner, corner, corner)),
                        ComposableLambdas.create(621805722, ToggleSwitchContent(progressHeight, showMenu, resolvedContext!!, onEdit, onDelete), composer), composer, 3072, 3)
                // Closes the menu box and then the outer box, matching the two startReusableNode
                // calls above.
                composer.endGroup(true)
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda keeps the original defaults, so with bit 0 still set the next
                // run reads the context from the local again instead of using the stored one.
                scope.block = DataPlanHeaderRestart(resolvedContext, progress, progressHeight, onEdit, onDelete, changed, defaults)
            }
        }

        /**
         * Distance between the two rectangles' centres across the direction of travel. For left
         * (17) and right (66) it compares vertical centres, for up (33) and down (130) horizontal
         * centres, and any other value throws. Example, moving up: a source at left 0 with width
         * 100 has centre 50, a dest at left 80 with width 40 has centre 100, so the result is 50.
         * Halves use integer division, so odd sizes round down.
         */
        @JvmStatic
        fun minorAxisDistance(direction: Int, source: Rect, dest: Rect): Int {
            if (direction != 17) {
                if (direction == 33) {
                    return Math.abs(source.width() / 2 + source.left - (dest.width() / 2 + dest.left))
                }
                if (direction != 66) {
                    if (direction != 130) {
                        throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    }
                    return Math.abs(source.width() / 2 + source.left - (dest.width() / 2 + dest.left))
                }
            }
            return Math.abs(source.height() / 2 + source.top - (dest.height() / 2 + dest.top))
        }

        /**
         * A full-width Surface in the card background color whose content comes from
         * SurfaceContent(details). There is no skip test, so the Surface is emitted on every call.
         */
        @JvmStatic
        fun PlanDetailsSurface(details: PlanDetails, composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-974680411)
            Widgets.Surface(androidx.compose.foundation.layout.d_2.c(EmptyModifier.INSTANCE, 1.0f), null, AppColors.cardBackground, 0f,
                    ComposableLambdas.create(-544185336, SurfaceContent(details, 19), composer), composer, 1769478, 26)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PlanDetailsRestart(details, changed, 12)
            }
        }

        /**
         * Returns a new MutableIntStateImpl holding value on every call. Nothing here remembers
         * it, so a caller inside composition gets a fresh state each time unless it remembers the
         * result itself.
         */
        @JvmStatic
        fun intStateOf(value: Int): MutableIntStateImpl {
            val marker = IntStateMarker.marker
            return MutableIntStateImpl(value)
        }

        /**
         * A clickable Card whose content comes from OptionCardContent with the title, color and
         * icon. Slots in changed follow titleRes, iconRes, color, onClick rather than the Kotlin
         * parameter order, and the restart lambda passes the arguments back in that order.
         */
        @JvmStatic
        fun OptionCard(titleRes: Int, iconRes: Int, changed: Int, color: Long, composerParam: Composer, onClick: () -> Unit) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-1515125)
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(titleRes)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(iconRes)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(color)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
            }
            if ((dirty and 0x16db) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-872223374)
                val invalid = (dirty and 0x1c00) == 2048
                val remembered = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST")
                val clickHandler = (if (invalid || remembered === ComposerKeys.Empty) ComposeHelpers.rememberAction(onClick, 0, composer) else remembered) as () -> Unit
                composer.endGroup(false)
                Widgets.Card(clickHandler, null, false, null, null, ComposableLambdas.create(1285129992, OptionCardContent(titleRes, color, iconRes), composer), composer, 196608, 30)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = OptionCardRestart(titleRes, iconRes, color, onClick, changed)
            }
        }

        /**
         * Icon button showing the shared back icon tinted textPrimary. Its one slot covers
         * onClick: mask 0xb keeps bit 0 and that slot's low and high bits, and 2 means unchanged
         * with no forced run.
         */
        @JvmStatic
        fun BackIconButton(onClick: () -> Unit, composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-1320434281)
            val dirty = if ((changed and 0xe) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
            if ((dirty and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val tint = AppColors.textPrimary
                composer.startReplaceGroup(1279475355)
                val invalid = (dirty and 0xe) == 4
                val remembered = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST")
                val clickHandler = (if (invalid || remembered === ComposerKeys.Empty) ComposeHelpers.rememberAction(onClick, 1, composer) else remembered) as () -> Unit
                composer.endGroup(false)
                // 12582912 sets bits 22-23, marking the eighth argument, the back icon, as 3.
                IconButtonKit.IconButton(clickHandler, null, null, null, tint, 0L, null, IconSingletons.back, composer, 12582912, 110)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = BackButtonRestart(changed, 0, onClick)
            }
        }

        /**
         * Placeholder shown when there is no plan: a sim-card icon, a semibold title at size 24
         * with 28.8sp line height, and a description in the body style. Only modifier is tracked,
         * and its slot alone decides whether the body is skipped.
         */
        @JvmStatic
        fun NoDataPlanPlaceholder(modifier: Modifier, composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-1652646791)
            // Computes the modifier slot and tests it in one expression: 2 means unchanged and not
            // forced, so a skipping composer reuses the earlier output.
            if (((if ((changed and 0xe) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val padded = androidx.compose.foundation.layout.a_2.s(modifier, 50f, 0.0f, 2)
                val columnPolicy = ColumnKit.measurePolicy(Arrangements.spacedByAligned(6f, Alignments.CenterVertically), Alignments.CenterHorizontally, composer, 54)
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, padded)
                val constructor = NodeSetters.Constructor
                if (composer.applier !is Applier) {
                    Widgets.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeKit.set(composer, columnPolicy, NodeSetters.SetMeasurePolicy)
                ComposeKit.set(composer, locals, NodeSetters.SetCompositionLocalMap)
                val setHash = NodeSetters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    NodeHelpers.applyCompositeKeyHash(hash, composer, hash, setHash)
                }
                ComposeKit.set(composer, materialized, NodeSetters.SetModifier)
                val simCard = ComposeKit.painterResource(R.drawable.icon_sim_card, composer, 0)
                val iconColor = AppColors.iconTint
                IconKit.painterIcon(simCard, null, null, iconColor, composer, 56, 4)
                val title = Helpers.stringResource(R.string.no_data_plan, composer)
                val localTypography = TypographyLocals.LocalTypography
                val typography = composer.consume(localTypography) as Typography
                // fontSizeColor is called with its own key. The endGroup(false) after the
                // TextStyle closes a group that no statement in this method opens, so the two
                // calls must stay together and in this order.
                val fontSize = ComposeHelpers.fontSizeColor(typography, "<this>", composer, -1299116160, 24)
                val lineHeight = TextUnits.spOf(28.8)
                val weight = FontWeight.SemiBold
                val style = TextStyle(iconColor, fontSize, weight, AppTypography.family, 0L, null, 0, lineHeight, 16646104)
                composer.endGroup(false)
                TextKit.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
                val description = Helpers.stringResource(R.string.create_a_data_plan_to_keep, composer)
                val bodyStyle = AppTypography.bodyStyle(composer.consume(localTypography) as Typography, composer)
                val bodyLineHeight = TextUnits.sp(18)
                // The description keeps the body style but takes an 18sp line height and
                // TextAlignment(3) as separate arguments.
                TextKit.Text(description, null, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), bodyLineHeight, 0, false, 0, 0, null, bodyStyle, composer, 0,
                        6, 63998)
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = NoDataPlanRestart(modifier, changed, 0)
            }
        }

        /**
         * Emits a single shimmering Box whose modifier chain starts from EmptyModifier with the
         * values 8, 1.0, 150 and a 12-rounded shape. With no arguments only bit 0 matters: changed
         * 0 means not forced, so a skipping composer reuses the last output.
         */
        @JvmStatic
        fun LoadingPlaceholder(composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(1861477052)
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                BoxKit.Box(ComposeKit.shimmer(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.s(EmptyModifier.INSTANCE,
                        0.0f, 8f, 1), 1.0f), 150f), RoundedShapes.rounded(12f))), composer, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LoadingPlaceholderRestart(changed, 0)
            }
        }

        /**
         * Unlinks the first entry whose key matches (and, when values is non-null, whose value
         * also matches) and returns its index, or -1 when none does. table maps a bucket (hash and
         * mask) to an entry index plus one, with 0 meaning empty. Each entries word holds the hash
         * bits above mask and, below mask, the next entry's index plus one. The keys and values
         * arrays are not cleared here.
         */
        @JvmStatic
        fun removeEntry(key: Any?, value: Any?, mask: Int, table: Any, entries: IntArray, keys: Array<Any?>, values: Array<Any?>?): Int {
            val hash = smearedHash(key)
            // Example: mask 7 (8 buckets) and hash 0x2B give bucket 3 and stored prefix 0x28.
            val tableIndex = hash and mask
            var next = tableGet(tableIndex, table)
            if (next == 0) {
                return -1
            }
            val hashPrefixMask = mask.inv()
            val hashPrefix = hash and hashPrefixMask
            var lastEntryIndex = -1
            while (true) {
                // Links are stored one higher than the index so that 0 can end a chain; the
                // decrement turns link 5 into entry 4.
                next--
                val entry = entries[next]
                // The stored prefix is compared first, so most non-matching entries are rejected
                // without calling equals; with values null only the key must match. Example:
                // entries[4] = 0x2A has prefix 0x28, a match, and next link 2.
                if ((entry and hashPrefixMask) == hashPrefix && ObjectsCompat.equal(key, keys[next]) && (values == null || ObjectsCompat.equal(value, values[next]))) {
                    val newNext = entry and mask
                    // A match at the head of the chain is unlinked by rewriting the table slot. A
                    // match further along is unlinked by rewriting the link bits of its
                    // predecessor through maskCombine. Example: entry 4 was the head, so table[3]
                    // becomes 2, which points at entry 1.
                    if (lastEntryIndex == -1) {
                        tableSet(tableIndex, newNext, table)
                    } else {
                        entries[lastEntryIndex] = maskCombine(entries[lastEntryIndex], newNext, mask)
                    }
                    return next
                }
                val newNext = entry and mask
                // A zero link means the chain ended without a match.
                if (newNext == 0) {
                    return -1
                }
                lastEntryIndex = next
                next = newNext
            }
        }

        /**
         * Stores the owner as a view tag under R.id.view_tree_on_back_pressed_dispatcher_owner;
         * any code that looks the owner up from the view tree must read the same id.
         */
        @JvmStatic
        fun setBackPressedDispatcherOwner(view: View, onBackPressedDispatcherOwner: BackDispatcherOwner) {
            view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
        }

        /**
         * Leaves the data usage screen. With LaunchFlags.fromPermissionActivity set, the context
         * must be an AskPermissions activity, which is finished; any other context throws
         * ClassCastException. Otherwise the top destination is popped from navController.
         */
        @JvmStatic
        fun removeScreen(navController: NavController, context: Context) {
            Log.d("DataUsageScreen", "removeScreen()")
            if (LaunchFlags.fromPermissionActivity) {
                (context as AskPermissions).finish()
            } else {
                navController.popBackStack()
            }
        }

        /**
         * Stores up to 2048 characters around the selection in EditorInfo extras so an input
         * method can read them. On API 30 and above the platform setter is used; below that the
         * text is trimmed here and written through putSurroundingText.
         */
        @JvmStatic
        fun setInitialSurroundingText(info: EditorInfo, text: CharSequence) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 30) {
                EditorInfoApi30.setInitialSurroundingText(info, text)
            } else {
                if (sdk >= 30) {
                    EditorInfoApi30.setInitialSurroundingText(info, text)
                } else {
                    // Puts a reversed selection in order: initialSelStart 10 and initialSelEnd 4
                    // give selStart 4 and selEnd 10.
                    var selEnd = info.initialSelStart
                    val initialSelEnd = info.initialSelEnd
                    val selStart = if (selEnd > initialSelEnd) initialSelEnd else selEnd
                    if (selEnd <= initialSelEnd) {
                        selEnd = initialSelEnd
                    }
                    val length = text.length
                    // A negative start (EditorInfo leaves unset selection fields at -1) or an end
                    // past the text stores null text and selection 0,0.
                    if (selStart >= 0 && selEnd <= length) {
                        val variation = info.inputType and 0xfff
                        // Password input types never expose surrounding text.
                        if (variation != 129 && variation != 225 && variation != 18) {
                            // Text of at most 2048 chars is passed whole, with the selection
                            // positions unchanged.
                            if (length <= 2048) {
                                putSurroundingText(info, text, selStart, selEnd)
                            } else {
                                // For longer text, a selection over 1024 chars is dropped
                                // (keptSelLength 0), and the rest of the 2048 budget is split with
                                // at most 80 percent before the selection. Example: length 5000,
                                // selection 3000..3010: budget 2038, before capped at 1630, after
                                // = min(1990, 408) = 408, before = min(3000, 1630) = 1630. That
                                // gives the window 1370..3418, 2048 chars, with the selection at
                                // 1630..1640.
                                val selLength = selEnd - selStart
                                val keptSelLength = if (selLength > 1024) 0 else selLength
                                val textAfterLength = text.length - selEnd
                                val budget = 2048 - keptSelLength
                                var afterLength = Math.min(textAfterLength, budget - Math.min(selStart, (budget * 0.8).toInt()))
                                var beforeLength = Math.min(selStart, budget - afterLength)
                                var beforeStart = selStart - beforeLength
                                // Moves a window edge inward by one char when it would split a
                                // surrogate pair: a low surrogate as the first char, or a high
                                // surrogate as the last char.
                                if (Character.isLowSurrogate(text[beforeStart])) {
                                    beforeStart++
                                    beforeLength--
                                }
                                if (Character.isHighSurrogate(text[selEnd + afterLength - 1])) {
                                    afterLength--
                                }
                                // Positions are now relative to the trimmed window, where the
                                // selection starts at beforeLength.
                                val newSelEnd = beforeLength + keptSelLength
                                val totalLength = newSelEnd + afterLength
                                // When the selection was dropped, the text before and after it is
                                // joined with TextUtils.concat, and the head and end both equal
                                // beforeLength, an empty selection at the join. Otherwise one
                                // contiguous subsequence of totalLength chars is taken.
                                putSurroundingText(info, if (keptSelLength != selLength)
                                    TextUtils.concat(text.subSequence(beforeStart, beforeStart + beforeLength),
                                            text.subSequence(selEnd, afterLength + selEnd))
                                else text.subSequence(beforeStart, totalLength + beforeStart), beforeLength, newSelEnd)
                            }
                        } else {
                            // Null text with selection 0,0 replaces whatever surrounding text the
                            // extras held before.
                            putSurroundingText(info, null, 0, 0)
                        }
                    } else {
                        putSurroundingText(info, null, 0, 0)
                    }
                }
            }
        }

        /**
         * Starts FloatingWindowService with the two color strings as the WINDOW_BACKGROUND_COLOR
         * and WINDOW_TEXT_COLOR extras. Null colors are stored as null extras, and the service
         * must read the same key names.
         */
        @JvmStatic
        fun startFloatingService(context: Context, backgroundColor: String?, textColor: String?) {
            Log.d("FloatingWindowScreen", "startFloatingService()")
            val intent = Intent(context, FloatingWindowService::class.java)
            intent.putExtra("WINDOW_BACKGROUND_COLOR", backgroundColor)
            intent.putExtra("WINDOW_TEXT_COLOR", textColor)
            context.startService(intent)
        }

        /**
         * Creates the extras Bundle on first use, then writes the text and the selection head and
         * end under the EditorInfoCompat key names that readers of surrounding text look up. The
         * text is written copied into a SpannableStringBuilder, or as null.
         */
        @JvmStatic
        fun putSurroundingText(info: EditorInfo, text: CharSequence?, selectionHead: Int, selectionEnd: Int) {
            if (info.extras == null) {
                info.extras = Bundle()
            }
            val builder = if (text != null) SpannableStringBuilder(text) else null
            info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
        }

        /**
         * Scrambles an int by multiplying, rotating left by 15 bits and multiplying again, keeping
         * the low 32 bits. Hash codes that differ only in their high bits then still fall into
         * different buckets once masked.
         */
        @JvmStatic
        fun mixHash(value: Int): Int {
            return (Integer.rotateLeft((value * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        /**
         * Replaces both backing arrays with new ones of the same capacity, so any items held
         * before are dropped.
         */
        @JvmStatic
        fun allocArrays(array: HashedArray, capacity: Int) {
            array.hashes = IntArray(capacity)
            array.items = arrayOfNulls(capacity)
        }

        /**
         * A null value hashes as 0 before mixing, so null keys share one bucket.
         */
        @JvmStatic
        fun smearedHash(value: Any?): Int {
            return mixHash(value?.hashCode() ?: 0)
        }

        /**
         * Reads a table slot as unsigned, so byte and short tables can hold links up to 255 and
         * 65535. Example: a stored byte -56 reads back as 200.
         */
        @JvmStatic
        fun tableGet(index: Int, table: Any): Int {
            if (table is ByteArray) {
                return table[index].toInt() and 0xff
            }
            if (table is ShortArray) {
                return table[index].toInt() and 0xffff
            }
            return (table as IntArray)[index]
        }

        /**
         * Appends count question marks separated by commas: 3 gives ?,?,? and a count of 0 or less
         * appends nothing.
         */
        @JvmStatic
        fun appendPlaceholders(builder: StringBuilder, count: Int) {
            for (index in 0 until count) {
                builder.append("?")
                if (index < count - 1) {
                    builder.append(",")
                }
            }
        }

        /**
         * Writes the slot at the table's element width; values beyond a byte or a short are
         * truncated, so the table createTable picked must be wide enough for the largest link
         * stored.
         */
        @JvmStatic
        fun tableSet(index: Int, value: Int, table: Any) {
            if (table is ByteArray) {
                table[index] = value.toByte()
            } else if (table is ShortArray) {
                table[index] = value.toShort()
            } else {
                (table as IntArray)[index] = value
            }
        }

        /**
         * Copies the collection's elements, in its iteration order, into a new Object array.
         */
        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val source: Collection<*> = if (collection is Collection<*>) {
                collection
            } else {
                val iterator = collection.iterator()
                val list = ArrayList<Any?>()
                while (iterator.hasNext()) {
                    list.add(iterator.next())
                }
                list
            }
            @Suppress("UNCHECKED_CAST")
            return (source as Collection<Any?>).toTypedArray()
        }

        /**
         * Decides whether rect1 is a better focus target than rect2 when moving in direction from
         * source. rect1 can win only if it overlaps source's beam and rect2 does not. It then wins
         * if rect2 is not entirely past source in that direction, or the move is left or right, or
         * rect1's gap is smaller than rect2's far-edge distance.
         */
        @JvmStatic
        fun beamBeats(direction: Int, source: Rect, rect1: Rect, rect2: Rect): Boolean {
            val rect1InBeam = beamsOverlap(direction, source, rect1)
            val rect2InBeam = beamsOverlap(direction, source, rect2)
            // For left (17), rect2 is not entirely left of source when source.left < rect2.right;
            // the other three directions test their own edge pair and return true the same way.
            if (!rect2InBeam && rect1InBeam) {
                if (direction != 17) {
                    if (direction != 33) {
                        if (direction != 66) {
                            if (direction != 130) {
                                throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                            }
                            if (source.bottom > rect2.top) {
                                return true
                            }
                        } else if (source.right > rect2.left) {
                            return true
                        }
                    } else if (source.top < rect2.bottom) {
                        return true
                    }
                } else if (source.left < rect2.right) {
                    return true
                }
                // For up and down, rect1 still wins only when its gap is below rect2's far-edge
                // distance, with a floor of 1. Example, moving down: source bottom 100 and rect1
                // top 120 give a gap of 20; rect2 bottom 150 gives 50, so rect1 wins.
                if (direction != 17 && direction != 66) {
                    val majorDistance = majorAxisDistance(direction, source, rect1)
                    val farEdge: Int
                    val nearEdge: Int
                    if (direction != 17) {
                        if (direction != 33) {
                            if (direction != 66) {
                                if (direction != 130) {
                                    throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                                }
                                farEdge = rect2.bottom
                                nearEdge = source.bottom
                            } else {
                                farEdge = rect2.right
                                nearEdge = source.right
                            }
                        } else {
                            farEdge = source.top
                            nearEdge = rect2.top
                        }
                    } else {
                        farEdge = source.left
                        nearEdge = rect2.left
                    }
                    return majorDistance < Math.max(1, farEdge - nearEdge)
                }
                return true
            }
            return false
        }

        /**
         * True when dest overlaps source across the direction of travel: vertically for left and
         * right, horizontally for up and down. Edges are inclusive, so rectangles that only touch
         * still overlap; any other direction throws.
         */
        @JvmStatic
        fun beamsOverlap(direction: Int, source: Rect, dest: Rect): Boolean {
            if (direction != 17) {
                if (direction == 33) {
                    return dest.right >= source.left && dest.left <= source.right
                }
                if (direction != 66) {
                    if (direction != 130) {
                        throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    }
                    return dest.right >= source.left && dest.left <= source.right
                }
            }
            return dest.bottom >= source.top && dest.top <= source.bottom
        }

        /**
         * Throws NullPointerException naming the first null among the first count elements;
         * elements past count are not checked.
         */
        @JvmStatic
        fun checkElementsNotNull(count: Int, array: Array<Any?>) {
            for (index in 0 until count) {
                if (array[index] == null) {
                    throw NullPointerException(StringBuilder(20).append("at index ").append(index).toString())
                }
            }
        }

        /**
         * Throws IllegalArgumentException with the name and value when value is below zero; zero
         * passes.
         */
        @JvmStatic
        fun checkNonnegative(value: Int, name: String) {
            if (value < 0) {
                val capacity = name.length + 40
                val message = StringBuilder(capacity).append(name).append(" cannot be negative but was: ").append(value).toString()
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Makes the bucket table in the narrowest element type that can hold its links: a
         * ByteArray up to 256 buckets, a ShortArray up to 65536, otherwise an IntArray. buckets
         * must be a power of two from 2 to 2^30. Integer.highestOneBit equals its input only for
         * powers of two; for example 96 gives 64 and is rejected.
         */
        @JvmStatic
        fun createTable(buckets: Int): Any {
            if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
                throw IllegalArgumentException(StringBuilder(52).append("must be power of 2 between 2^1 and 2^30: ")
                        .append(buckets).toString())
            }
            if (buckets <= 256) {
                return ByteArray(buckets)
            }
            if (buckets <= 65536) {
                return ShortArray(buckets)
            }
            return IntArray(buckets)
        }

        @JvmStatic
        fun currentThreadId(): Long {
            return Thread.currentThread().id
        }

        /**
         * Reads the pager's current offset along its scroll axis: x for a horizontal layout, y
         * otherwise.
         */
        @JvmStatic
        fun mainAxisOffset(state: PagerState): Float {
            return if ((state.layoutInfo() as PagerLayoutInfo).orientation == Orientation.Horizontal) Offsets.x(state.currentOffset()) else Offsets.y(state.currentOffset())
        }

        /**
         * Remembers a ButtonElevation of 6 default, 12 pressed, and 8 focused and hovered. The
         * four changed calls are joined with the non-short-circuit or, so each one runs on every
         * call and keeps its place in the slot order. Because the values are constants, the object
         * is built once per call site.
         */
        @JvmStatic
        fun rememberButtonElevation(composerParam: Composer): ButtonElevation {
            val defaultElevation = 6f
            val pressedElevation = 12f
            val focusedElevation = 8f
            val hoveredElevation = 8f
            val composer = composerParam as ComposerImpl
            val invalid = composer.changed(defaultElevation) or composer.changed(pressedElevation) or composer.changed(focusedElevation) or composer.changed(hoveredElevation)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === ComposerKeys.Empty) {
                remembered = ButtonElevation(defaultElevation, pressedElevation, focusedElevation, hoveredElevation)
                composer.updateRememberedValue(remembered)
            }
            return remembered as ButtonElevation
        }

        @JvmStatic
        fun valueEquals(value: Int, other: Int): Boolean {
            return value == other
        }

        /**
         * A titled page with the about string, back navigation through BackAction and its content
         * from AboutSingletons. changed is never read here, so the page is emitted on every call,
         * and changed is only handed to the restart lambda.
         */
        @JvmStatic
        fun AboutScreen(navController: NavController, composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(1023905754)
            val content = AboutSingletons.content
            ComposeKit.TitledPage(R.string.about, 0L, null, false, BackAction(navController, 9), content, composer, 199680, 6)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = AboutRestart(navController, changed, 0)
            }
        }

        /**
         * Chooses the width for laying out text. Width is unbounded when the text neither
         * soft-wraps nor uses overflow 2, or when the incoming width is unbounded. If min and max
         * width differ, the ceiling of the max intrinsic width is clamped into them; otherwise the
         * fixed width is kept. Example: min 0, max 300, soft wrap and intrinsic 120.4 give 121,
         * while min 300 and max 300 give 300. Height runs from 0 to the incoming max.
         */
        @JvmStatic
        fun finalConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
            val maxWidth = if (!softWrap && !Overflows.isSame(overflow, 2) || !ConstraintsKit.hasBoundedWidth(constraints)) {
                Int.MAX_VALUE
            } else {
                ConstraintsKit.maxWidth(constraints)
            }
            return ConstraintsFactory.create(0, if (ConstraintsKit.minWidth(constraints) != maxWidth) Helpers.coerceIn(MathKit.ceilToInt(maxIntrinsicWidth), ConstraintsKit.minWidth(constraints), maxWidth) else maxWidth, 0, ConstraintsKit.maxHeight(constraints))
        }

        /**
         * A Surface with cardCorner rounding, the surface color and navigation-bar padding,
         * showing SurfaceContent(model). Skipping is possible only when settings is defaulted; an
         * explicit model is never compared, so it always recomposes.
         */
        @JvmStatic
        fun SettingsCard(settings: SettingsModel?, composerParam: Composer, changed: Int, defaults: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-2020372046)
            var model = settings
            val settingsDefault = defaults and 1
            if (settingsDefault == 1 && ((if (settingsDefault != 0) changed or 2 else changed) and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                } else if (settingsDefault != 0) {
                    // The default is a new SettingsModel() on every run that is not skipped; it is
                    // not remembered, so nothing held in it carries over between recompositions.
                    model = SettingsModel()
                }
                composer.endDefaults()
                val padded = ComposeKit.navigationBarsPadding(androidx.compose.foundation.layout.d_2.c(EmptyModifier.INSTANCE, 1.0f), 0.0f, 3)
                val background = AppColors.surface
                Widgets.Surface(padded, RoundedShapes.rounded(Dimens.cardCorner), background, 0f, ComposableLambdas.create(-1895324881, SurfaceContent(model, 18), composer), composer, 1769472, 24)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SettingsCardRestart(changed, defaults, 1, model)
            }
        }

        /**
         * Permission onboarding page: shows the data-usage-accuracy image and texts with a
         * progress value and an optional skip, requests a permission through a remembered
         * launcher, and runs a permission check when the page enters composition. Defaults:
         * progress 0.2, showSkip true, and the context from the composition local.
         */
        @JvmStatic
        fun UsageAccessPermissionPage(progress: Float, showSkip: Boolean, context: Context?, onComplete: () -> Unit, composerParam: Composer, changed: Int, defaults: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-925743477)
            var resolvedProgress = progress
            var resolvedShowSkip = showSkip
            val progressDefault = defaults and 1
            var dirty: Int
            if (progressDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(progress)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val skipDefault = defaults and 2
            if (skipDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(showSkip)) 32 else 16)
            }
            val contextDefault = defaults and 4
            if (contextDefault != 0) {
                // The context slot (bits 7-9) is set to unchanged when defaulted; an explicit
                // context is never compared.
                dirty = dirty or 0x80
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onComplete)) 2048 else 1024)
            }
            val resolvedContext: Context?
            if (contextDefault == 4 && (dirty and 0x16db) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedContext = context
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    if (contextDefault != 0) {
                        // Clears the context slot after taking the context from the restart
                        // arguments, so the forwarded bits make no claim about it.
                        dirty = dirty and 0x380.inv()
                    }
                    resolvedContext = context
                } else {
                    if (progressDefault != 0) {
                        resolvedProgress = 0.2f
                    }
                    if (skipDefault != 0) {
                        resolvedShowSkip = true
                    }
                    if (contextDefault != 0) {
                        resolvedContext = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                        dirty = dirty and 0x380.inv()
                    } else {
                        resolvedContext = context
                    }
                }
                composer.endDefaults()
                // resolvedContext!! throws when bit 2 of defaults is clear and context is null.
                // The result handler receives the context and onComplete.
                val launcher = Widgets.rememberLauncher(RequestPermissionContract(), PermissionResultHandler(resolvedContext!!, onComplete, 0), composer)
                // Flags: 0x180000 marks the seventh argument (PageSingletons.content) as 3, dirty
                // and 0x70 forwards showSkip's slot unchanged, and shifting by 6 moves progress
                // from slot 1 to slot 3, where it sits in PermissionPage.
                Components.PermissionPage(R.string.allow_and_continue, resolvedShowSkip, resolvedProgress, null, R.drawable.data_usage_accuracy,
                        R.string.improve_data_usage_accuracy, PageSingletons.content, false, null, LaunchPermission(launcher, 0), composer,
                        0x180000 or (dirty and 0x70) or ((dirty shl 6) and 0x380), 392)
                // Keyed on Unit, the check starts once each time the page enters the composition
                // and is cancelled when it leaves.
                Effects.LaunchedEffect(Unit, CheckPermissionEffect(resolvedContext, null), composer)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PermissionPageRestart(resolvedProgress, resolvedShowSkip, resolvedContext, onComplete, changed, defaults, 0)
            }
        }

        /**
         * Fetches the platform's emoji consistency set by reflection, so no compile-time reference
         * to the class is needed. The set is returned only if every element is an IntArray. A null
         * result, any other element type, or any exception, such as the class being absent on
         * older releases, gives an empty set.
         */
        @JvmStatic
        fun emojiConsistencySet(): Set<*> {
            try {
                val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null)
                if (result == null) {
                    return Collections.emptySet<Any>()
                }
                val set = result as Set<*>
                val iterator = set.iterator()
                do {
                    if (!iterator.hasNext()) {
                        return set
                    }
                } while (iterator.next() is IntArray)
                return Collections.emptySet<Any>()
            } catch (e: Throwable) {
                return Collections.emptySet<Any>()
            }
        }

        /**
         * Confirmation sheet with a close chevron, a title, a message, a primary button and a
         * secondary text link; the chevron and the link both call secondaryButtonClick. The four
         * resource ids default to the remove-plan strings, and defaulted ids are not compared.
         */
        @JvmStatic
        fun RemoveDataPlanSheet(titleRes: Int, messageRes: Int, primaryRes: Int, secondaryRes: Int, primaryButtonClick: () -> Unit, secondaryButtonClick: () -> Unit, composerParam: Composer, changed: Int, defaults: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-1655552761)
            var title = titleRes
            var message = messageRes
            var primary = primaryRes
            var secondary = secondaryRes
            var dirty: Int
            // For an id whose defaults bit is set, the comparison is skipped and 2 (unchanged) is
            // written; the id actually used is chosen in the defaults block below.
            if ((changed and 0xe) == 0) {
                dirty = (if ((defaults and 1) == 0 && composer.changed(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if ((defaults and 2) == 0 && composer.changed(message)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && composer.changed(primary)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && composer.changed(secondary)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.changedInstance(primaryButtonClick)) 16384 else 8192)
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 196608
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.changedInstance(secondaryButtonClick)) 131072 else 65536)
            }
            // 74898 is 2+16+128+1024+8192+65536: all six slots unchanged and bit 0 clear.
            if ((0x5b6db and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    // Previous defaults are kept. The slots of defaulted ids are cleared because
                    // their values come back through the restart arguments, not from a comparison.
                    composer.skipToGroupEnd()
                    if ((defaults and 1) != 0) {
                        dirty = dirty and 0xe.inv()
                    }
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                } else {
                    // Fresh defaults: each defaulted id is set to its remove-plan string and its
                    // slot is cleared.
                    if ((defaults and 1) != 0) {
                        dirty = dirty and 0xe.inv()
                        title = R.string.remove_data_plan
                    }
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                        message = R.string.are_you_sure_you_want_to_remove
                    }
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                        primary = R.string.remove_data_plan2
                    }
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                        secondary = R.string.cancel
                    }
                }
                composer.endDefaults()
                val empty = EmptyModifier.INSTANCE
                val columnArrangement = Arrangements.Top
                val columnAlignment = Alignments.Start
                val columnPolicy = ColumnKit.measurePolicy(columnArrangement, columnAlignment, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = ModifierMaterializer.materialize(composer, empty)
                val constructor = NodeSetters.Constructor
                val hasApplier = composer.applier is Applier
                if (!hasApplier) {
                    Widgets.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                ComposeKit.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SetCompositionLocalMap
                ComposeKit.set(composer, columnLocals, setLocals)
                val setHash = NodeSetters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    NodeHelpers.applyCompositeKeyHash(columnHash, composer, columnHash, setHash)
                }
                val setModifier = NodeSetters.SetModifier
                ComposeKit.set(composer, columnModifier, setModifier)
                val edge = 14f
                val closeSize = 32f
                val closeBackground = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.a_2.u(empty,
                        edge, closeSize, 0.0f, 0.0f, 12), closeSize), AppColors.lightGray, RoundedShapes.Circle)
                composer.startReplaceGroup(341257822)
                val secondaryChanged = dirty and 0x70000
                // The chevron and the link both wrap secondaryButtonClick, so both wrappers are
                // rebuilt when its slot (bits 16-18) reads changed, 131072.
                val closeInvalid = secondaryChanged == 131072
                val rememberedClose = composer.rememberedValue()
                val emptyKey = ComposerKeys.Empty
                @Suppress("UNCHECKED_CAST")
                val closeAction = (if (closeInvalid || rememberedClose === emptyKey) ComposeHelpers.rememberAction(secondaryButtonClick, 24, composer) else rememberedClose) as () -> Unit
                composer.endGroup(false)
                val closeModifier = androidx.compose.foundation.a_2.j(closeBackground, false, null, closeAction, 7)
                val boxPolicy = BoxKit.measurePolicy(Alignments.Center, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = ModifierMaterializer.materialize(composer, closeModifier)
                if (!hasApplier) {
                    Widgets.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeKit.set(composer, boxPolicy, setMeasurePolicy)
                ComposeKit.set(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    NodeHelpers.applyCompositeKeyHash(boxHash, composer, boxHash, setHash)
                }
                ComposeKit.set(composer, boxModifier, setModifier)
                // The chevron uses the close string as its content description and the theme's
                // onSurface as its tint.
                IconKit.painterIcon(ComposeKit.painterResource(R.drawable.icon_chevron_down_arrow, composer, 0), Helpers.stringResource(R.string.close, composer), null,
                        (composer.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme).onSurface(), composer, 8, 4)
                composer.endGroup(true)
                val contentPadding = androidx.compose.foundation.layout.a_2.s(empty, 20f, 0.0f, 2)
                val innerPolicy = ColumnKit.measurePolicy(columnArrangement, columnAlignment, composer, 0)
                val innerHash = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap
                val innerModifier = ModifierMaterializer.materialize(composer, contentPadding)
                if (!hasApplier) {
                    Widgets.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeKit.set(composer, innerPolicy, setMeasurePolicy)
                ComposeKit.set(composer, innerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerHash) {
                    NodeHelpers.applyCompositeKeyHash(innerHash, composer, innerHash, setHash)
                }
                ComposeKit.set(composer, innerModifier, setModifier)
                val bottomGap = 16f
                val titlePadding = androidx.compose.foundation.layout.a_2.u(empty, 0.0f, 24f, 0.0f, bottomGap, 5)
                val titleText = Helpers.stringResource(title, composer)
                val localTypography = TypographyLocals.LocalTypography
                TextKit.Text(titleText, titlePadding, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(localTypography) as Typography).title, composer,
                        48, 0, 65532)
                val messagePadding = androidx.compose.foundation.layout.a_2.u(empty, 0.0f, 0.0f, 0.0f, bottomGap, 7)
                val messageText = Helpers.stringResource(message, composer)
                val typography = composer.consume(localTypography) as Typography
                val fontSize = ComposeHelpers.fontSizeColor(typography, "<this>", composer, 1966370112, 14)
                val lineHeight = TextUnits.sp(21)
                val weight = FontWeight.Medium
                val textColor = AppColors.textPrimary
                val messageStyle = TextStyle(textColor, fontSize, weight, AppTypography.family, 0L, null, 0, lineHeight, 16646104)
                // Closes the group that fontSizeColor left open, as in NoDataPlanPlaceholder; keep
                // it next to that call.
                composer.endGroup(false)
                TextKit.Text(messageText, messagePadding, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 65532)
                val accent = AppColors.accent
                composer.startReplaceGroup(-992265869)
                // The primary wrapper follows primaryButtonClick's slot (bits 13-15), where 16384
                // means changed.
                val primaryInvalid = (dirty and 0xe000) == 16384
                val rememberedPrimary = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST")
                val primaryAction = (if (primaryInvalid || rememberedPrimary === emptyKey) ComposeHelpers.rememberAction(primaryButtonClick, 25, composer) else rememberedPrimary) as () -> Unit
                composer.endGroup(false)
                // Shifts primary's slot (bits 7-9) down to bits 1-3, PrimaryButton's first slot,
                // so the button gets the id's change state.
                Buttons.PrimaryButton(primary, (dirty shr 6) and 0xe, 0, accent, composer, primaryAction)
                val secondaryPadding = androidx.compose.foundation.layout.a_2.u(androidx.compose.foundation.layout.d_2.c(empty, 1.0f), 0.0f,
                        edge, 0.0f, edge, 5)
                composer.startReplaceGroup(-992257371)
                val secondaryInvalid = secondaryChanged == 131072
                val rememberedSecondary = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST")
                val secondaryAction = (if (secondaryInvalid || rememberedSecondary === emptyKey) ComposeHelpers.rememberAction(secondaryButtonClick, 26, composer) else rememberedSecondary) as () -> Unit
                composer.endGroup(false)
                val secondaryModifier = androidx.compose.foundation.a_2.j(secondaryPadding, false, null, secondaryAction, 7)
                val secondaryText = Helpers.stringResource(secondary, composer)
                val linkStyle = AppTypography.linkStyle(composer.consume(localTypography) as Typography, composer)
                TextKit.Text(secondaryText, secondaryModifier, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, linkStyle, composer, 0,
                        0, 65020)
                composer.endGroup(true)
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RemovePlanRestart(title, message, primary, secondary, primaryButtonClick, secondaryButtonClick, changed, defaults)
            }
        }

        /**
         * Sheet explaining the overlay permission: the grant button calls primaryButtonClick, and
         * both the close chevron and the cancel link call secondaryButtonClick. 0x5b with 18
         * requires both slots unchanged and bit 0 clear before skipping.
         */
        @JvmStatic
        fun OverlayPermissionSheet(primaryButtonClick: () -> Unit, secondaryButtonClick: () -> Unit, composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(2027459679)
            val firstDirty = if ((changed and 0xe) == 0) (if (composer.changedInstance(primaryButtonClick)) 4 else 2) or changed else changed
            val dirty = if ((changed and 0x70) == 0) firstDirty or (if (composer.changedInstance(secondaryButtonClick)) 32 else 16) else firstDirty
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val empty = EmptyModifier.INSTANCE
                val columnArrangement = Arrangements.Top
                val columnAlignment = Alignments.Start
                val columnPolicy = ColumnKit.measurePolicy(columnArrangement, columnAlignment, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = ModifierMaterializer.materialize(composer, empty)
                val constructor = NodeSetters.Constructor
                val hasApplier = composer.applier is Applier
                if (!hasApplier) {
                    Widgets.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                ComposeKit.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SetCompositionLocalMap
                ComposeKit.set(composer, columnLocals, setLocals)
                val setHash = NodeSetters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    NodeHelpers.applyCompositeKeyHash(columnHash, composer, columnHash, setHash)
                }
                val setModifier = NodeSetters.SetModifier
                ComposeKit.set(composer, columnModifier, setModifier)
                val edge = 14f
                val closeSize = 32f
                val closeBackground = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.a_2.u(empty,
                        edge, closeSize, 0.0f, 0.0f, 12), closeSize), AppColors.lightGray, RoundedShapes.Circle)
                composer.startReplaceGroup(-1883865518)
                val secondaryChanged = dirty and 0x70
                // Both the chevron wrapper and the cancel wrapper test this same slot (bits 4-6),
                // so they are rebuilt together when secondaryButtonClick changes.
                val closeInvalid = secondaryChanged == 32
                val rememberedClose = composer.rememberedValue()
                val emptyKey = ComposerKeys.Empty
                @Suppress("UNCHECKED_CAST")
                val closeAction = (if (closeInvalid || rememberedClose === emptyKey) ComposeHelpers.rememberAction(secondaryButtonClick, 18, composer) else rememberedClose) as () -> Unit
                composer.endGroup(false)
                val closeModifier = androidx.compose.foundation.a_2.j(closeBackground, false, null, closeAction, 7)
                val boxPolicy = BoxKit.measurePolicy(Alignments.Center, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = ModifierMaterializer.materialize(composer, closeModifier)
                if (!hasApplier) {
                    Widgets.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeKit.set(composer, boxPolicy, setMeasurePolicy)
                ComposeKit.set(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    NodeHelpers.applyCompositeKeyHash(boxHash, composer, boxHash, setHash)
                }
                ComposeKit.set(composer, boxModifier, setModifier)
                IconKit.painterIcon(ComposeKit.painterResource(R.drawable.icon_chevron_down_arrow, composer, 0), Helpers.stringResource(R.string.close, composer), null,
                        (composer.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme).onSurface(), composer, 8, 4)
                composer.endGroup(true)
                val contentPadding = androidx.compose.foundation.layout.a_2.s(empty, 20f, 0.0f, 2)
                val innerPolicy = ColumnKit.measurePolicy(columnArrangement, columnAlignment, composer, 0)
                val innerHash = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap
                val innerModifier = ModifierMaterializer.materialize(composer, contentPadding)
                if (!hasApplier) {
                    Widgets.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeKit.set(composer, innerPolicy, setMeasurePolicy)
                ComposeKit.set(composer, innerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerHash) {
                    NodeHelpers.applyCompositeKeyHash(innerHash, composer, innerHash, setHash)
                }
                ComposeKit.set(composer, innerModifier, setModifier)
                val titlePadding = androidx.compose.foundation.layout.a_2.u(empty, 0.0f, 24f, 0.0f, 16f, 5)
                val titleText = Helpers.stringResource(R.string.display_over_other_apps, composer)
                val localTypography = TypographyLocals.LocalTypography
                TextKit.Text(titleText, titlePadding, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(localTypography) as Typography).title, composer,
                        48, 0, 65532)
                val messagePadding = androidx.compose.foundation.layout.a_2.u(empty, 0.0f, 0.0f, 0.0f, edge, 7)
                composer.startReplaceGroup(1682416963)
                val builder = AnnotatedBuilder()
                // The message is built as three styled spans in one annotated string. Each push is
                // popped in finally, so an exception cannot leave a style open on the builder.
                val firstStyle = builder.push(AppTypography.paragraphStyle(composer.consume(localTypography) as Typography, composer))
                try {
                    builder.append("The ")
                } finally {
                    builder.pop(firstStyle)
                }
                // The middle span uses the same paragraph style with bold weight.
                val boldStyle = builder.push(SpanStyles.withWeight(AppTypography.paragraphStyle(composer.consume(localTypography) as Typography, composer), FontWeight.Bold, 65531))
                try {
                    builder.append("\"Display over Other Apps\"")
                } finally {
                    builder.pop(boldStyle)
                }
                val lastStyle = builder.push(AppTypography.paragraphStyle(composer.consume(localTypography) as Typography, composer))
                try {
                    builder.append(" permission is required for the proper functioning of the floating window feature. This allows users to monitor their speed while using other apps.")
                } finally {
                    builder.pop(lastStyle)
                }
                val annotated = builder.toAnnotatedString()
                composer.endGroup(false)
                TextKit.AnnotatedText(annotated, messagePadding, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 48, 0,
                        262140)
                val accent = AppColors.accent
                composer.startReplaceGroup(1682449735)
                val primaryInvalid = (dirty and 0xe) == 4
                val rememberedPrimary = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST")
                val primaryAction = (if (primaryInvalid || rememberedPrimary === emptyKey) ComposeHelpers.rememberAction(primaryButtonClick, 19, composer) else rememberedPrimary) as () -> Unit
                composer.endGroup(false)
                // changed 0 gives PrimaryButton no slot information, so it compares its own
                // arguments.
                Buttons.PrimaryButton(R.string.grant_permission, 0, 0, accent, composer, primaryAction)
                val cancelPadding = androidx.compose.foundation.layout.a_2.u(androidx.compose.foundation.layout.d_2.c(empty, 1.0f), 0.0f,
                        edge, 0.0f, edge, 5)
                composer.startReplaceGroup(1682458233)
                val cancelInvalid = secondaryChanged == 32
                val rememberedCancel = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST")
                val cancelAction = (if (cancelInvalid || rememberedCancel === emptyKey) ComposeHelpers.rememberAction(secondaryButtonClick, 20, composer) else rememberedCancel) as () -> Unit
                composer.endGroup(false)
                val cancelModifier = androidx.compose.foundation.a_2.j(cancelPadding, false, null, cancelAction, 7)
                val cancelText = Helpers.stringResource(R.string.cancel, composer)
                val linkStyle = AppTypography.linkStyle(composer.consume(localTypography) as Typography, composer)
                TextKit.Text(cancelText, cancelModifier, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, linkStyle, composer, 0, 0,
                        65020)
                composer.endGroup(true)
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = MultiLambda(primaryButtonClick, secondaryButtonClick, changed, 15)
            }
        }

        /**
         * Full-width surface with a drawn shadow layer and elevation 4, whose content is
         * SurfaceSingletons.bottomContent. Defaults: height Dimens.cardCorner, shadowHeight 16,
         * shadowColor AppColors.shadow, and color from the theme surface.
         */
        @JvmStatic
        fun BottomRoundedSurface(height: Float, shadowHeight: Float, shadowColor: Long, color: Long, composerParam: Composer, changed: Int, defaults: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(154089559)
            var resolvedHeight = height
            var resolvedShadowHeight = shadowHeight
            var resolvedShadowColor = shadowColor
            var resolvedColor = color
            val heightDefault = defaults and 1
            var dirty: Int
            if (heightDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(height)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && composer.changed(color)) 2048 else 1024)
            }
            // Only height (bits 1-3) and color (bits 10-12) take part in the skip test, since 1026
            // is 2+1024; a change to shadowHeight or shadowColor alone does not prevent a skip.
            if ((dirty and 0x140b) == 1026 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                    dirty = if ((defaults and 8) != 0) dirty and 0x1c00.inv() else dirty
                } else {
                    if (heightDefault != 0) {
                        resolvedHeight = Dimens.cardCorner
                    }
                    // shadowHeight has no slot update of its own here; only its defaults bit
                    // decides whether 16 replaces it.
                    resolvedShadowHeight = if ((defaults and 2) != 0) 16f else resolvedShadowHeight
                    if ((defaults and 4) != 0) {
                        resolvedShadowColor = AppColors.shadow.value.toLong()
                        dirty = dirty and 0x380.inv()
                    }
                    if ((defaults and 8) != 0) {
                        resolvedColor = (composer.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme).surface()
                        dirty = dirty and 0x1c00.inv()
                    }
                }
                composer.endDefaults()
                val blur = 20f
                val density = composer.consume(PlatformLocals.LocalDensity) as Density
                val shape = RoundedShapes.roundedMasked(0.0f, 0.0f, resolvedHeight, resolvedHeight, 3)
                val elevation = 4f
                val sized = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(EmptyModifier.INSTANCE, 1.0f),
                        resolvedHeight)
                composer.startReplaceGroup(2050672308)
                // The draw block captures the density and a blur of 20, so it is rebuilt only when
                // the density changes.
                val densityChanged = composer.changed(density)
                var rememberedDraw = composer.rememberedValue()
                if (densityChanged || rememberedDraw === ComposerKeys.Empty) {
                    rememberedDraw = DrawLambda(density, blur, 1)
                    composer.updateRememberedValue(rememberedDraw)
                }
                @Suppress("UNCHECKED_CAST")
                val draw = rememberedDraw as Function1<Any?, Any?>
                composer.endGroup(false)
                // Shifting by 3 moves color's slot to bits 7-9, ShadowSurface's third argument;
                // 0x1b0000 marks the sixth and seventh arguments (elevation and content) as 3.
                Widgets.ShadowSurface(androidx.compose.ui.draw.a_2.f(sized, draw), shape, resolvedColor, 0L, null, elevation, SurfaceSingletons.bottomContent, composer,
                        ((dirty shr 3) and 0x380) or 0x1b0000, 24)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SurfaceRestart(resolvedHeight, resolvedShadowHeight, resolvedShadowColor, resolvedColor, changed, defaults, 0)
            }
        }

        /**
         * Looks up the frame clock element of a coroutine context; a context without one throws
         * IllegalStateException with a hint to supply a clock.
         */
        @JvmStatic
        fun monotonicFrameClock(context: CoroutineContext): MonotonicFrameClock {
            val clock = context.get(ComposerKeys.FrameClockKey) as MonotonicFrameClock?
            if (clock == null) {
                throw IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.")
            }
            return clock
        }

        /**
         * Surface sized by height, with a bottom border of shadowHeight in shadowColor, a rounded
         * shape built from (height, height, 0, 0), and topContent inside; its defaults match
         * BottomRoundedSurface. All four slots take part in the skip test here.
         */
        @JvmStatic
        fun TopRoundedSurface(height: Float, shadowHeight: Float, shadowColor: Long, color: Long, composerParam: Composer, changed: Int, defaults: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(848371350)
            var resolvedHeight = height
            var resolvedShadowHeight = shadowHeight
            var resolvedShadowColor = shadowColor
            var resolvedColor = color
            val heightDefault = defaults and 1
            var dirty: Int
            if (heightDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(height)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val shadowHeightDefault = defaults and 2
            if (shadowHeightDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(shadowHeight)) 32 else 16)
            }
            // The color slots are compared only when not defaulted; a defaulted one counts as
            // unchanged (128 or 1024).
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && composer.changed(shadowColor)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && composer.changed(color)) 2048 else 1024)
            }
            if ((dirty and 0x16db) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                } else {
                    if (heightDefault != 0) {
                        resolvedHeight = Dimens.cardCorner
                    }
                    if (shadowHeightDefault != 0) {
                        resolvedShadowHeight = 16f
                    }
                    if ((defaults and 4) != 0) {
                        resolvedShadowColor = AppColors.shadow.value.toLong()
                        dirty = dirty and 0x380.inv()
                    }
                    if ((defaults and 8) != 0) {
                        resolvedColor = (composer.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme).surface()
                        dirty = dirty and 0x1c00.inv()
                    }
                }
                composer.endDefaults()
                val shadowed = ComposeKit.bottomBorder(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(EmptyModifier.INSTANCE,
                        1.0f), resolvedHeight), resolvedShadowHeight, resolvedShadowColor)
                val flat = 0f
                Widgets.Surface(shadowed, RoundedShapes.rounded(resolvedHeight, resolvedHeight, flat, flat), resolvedColor, flat, SurfaceSingletons.topContent, composer, ((dirty shr 3) and 0x380) or 0x1b0000, 24)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SurfaceRestart(resolvedHeight, resolvedShadowHeight, resolvedShadowColor, resolvedColor, changed, defaults, 1)
            }
        }

        /**
         * Dialog for editing a color string. hexState holds the text and colorState the parsed
         * color; both are seeded from initialColor on first composition only, so a later
         * initialColor does not reset them. Dismissing runs a DismissAction built around
         * onColorSelected.
         */
        @JvmStatic
        fun ColorPickerDialog(controller: ColorPickerController, initialColor: String, onColorSelected: Function1<Any?, Any?>, composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(212218866)
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(controller)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(initialColor)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedInstance(onColorSelected)) 256 else 128)
            }
            // 146 is 2+16+128: all three slots unchanged and bit 0 clear.
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(611295483)
                var rememberedHex = composer.rememberedValue()
                val empty = ComposerKeys.Empty
                val policy = StructuralEqualityPolicy.INSTANCE
                if (rememberedHex === empty) {
                    rememberedHex = ComposeKit.mutableStateOf(initialColor, policy)
                    composer.updateRememberedValue(rememberedHex)
                }
                val hexState = rememberedHex as MutableState<Any?>
                composer.endGroup(false)
                composer.startReplaceGroup(611298283)
                var rememberedColor = composer.rememberedValue()
                if (rememberedColor === empty) {
                    // initialColor must parse; a bad string throws here on the first composition.
                    val parsed = parseColor(initialColor)
                    rememberedColor = ComposeKit.mutableStateOf(ColorBox(parsed), policy)
                    composer.updateRememberedValue(rememberedColor)
                }
                val colorState = rememberedColor as MutableState<Any?>
                composer.endGroup(false)
                composer.startReplaceGroup(611301988)
                // Rebuilt when onColorSelected's slot (bits 7-9) reads changed, 256.
                val invalid = (dirty and 0x380) == 256
                var rememberedDismiss = composer.rememberedValue()
                if (invalid || rememberedDismiss === empty) {
                    rememberedDismiss = DismissAction(3, onColorSelected)
                    composer.updateRememberedValue(rememberedDismiss)
                }
                @Suppress("UNCHECKED_CAST")
                val dismiss = rememberedDismiss as () -> Unit
                composer.endGroup(false)
                ComposeKit.DialogBox(dismiss, null, ComposableLambdas.create(-333450551, ColorPickerContent(initialColor, controller, colorState, hexState, onColorSelected), composer), composer, 384, 2)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ColorPickerRestart(controller, initialColor, onColorSelected, changed, 12)
            }
        }

        /**
         * Parses a color string with Color.parseColor, which accepts forms such as #RRGGBB and
         * #AARRGGBB and throws IllegalArgumentException for anything it cannot read, then converts
         * the packed ARGB int through androidx.compose.ui.graphics.a_2.c.
         */
        @JvmStatic
        fun parseColor(hex: String): Long {
            return androidx.compose.ui.graphics.a_2.c(Color.parseColor(hex))
        }

        /**
         * A row of selectable option chips with SelectableGroupProperties semantics. The chip
         * whose id equals selectedOptionId is black and the rest are white, and tapping a chip
         * calls onSelectedOptionIdChange through SelectOption. Defaults: a bold size-12 style in
         * the surface color and a corner radius of 8. There is no skip test, so the row is emitted
         * on every call.
         */
        @JvmStatic
        fun OptionSelector(optionsList: List<*>, selectedOptionId: Int, textStyle: TextStyle?, cornerRadius: Float, onSelectedOptionIdChange: Function1<Any?, Any?>, composerParam: Composer,
                changed: Int, defaults: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-1902039192)
            val resolvedStyle: TextStyle?
            if ((defaults and 4) != 0) {
                val typography = composer.consume(TypographyLocals.LocalTypography) as Typography
                val fontSize = ComposeHelpers.fontSizeColor(typography, "<this>", composer, 1907524856, 12)
                val weight = FontWeight.Bold
                val textColor = AppColors.surface
                resolvedStyle = TextStyle(textColor, fontSize, weight, AppTypography.family, 0L, null, 0, 0L, 16777176)
                // Closes the group that fontSizeColor left open; it runs only in this defaulted
                // branch, where fontSizeColor was called.
                composer.endGroup(false)
            } else {
                resolvedStyle = textStyle
            }
            var resolvedRadius = cornerRadius
            if ((defaults and 8) != 0) {
                resolvedRadius = 8f
            }
            val empty = EmptyModifier.INSTANCE
            val group = SemanticsModifiers.semantics(androidx.compose.foundation.layout.a_2.u(empty, 8f, 0.0f, 0.0f, 0.0f, 14), false, SelectableGroupProperties.INSTANCE)
            val rowPolicy = RowKit.measurePolicy(Arrangements.Start, Alignments.Top, composer, 0)
            val hash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, group)
            val constructor = NodeSetters.Constructor
            if (composer.applier !is Applier) {
                Widgets.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeKit.set(composer, rowPolicy, NodeSetters.SetMeasurePolicy)
            ComposeKit.set(composer, locals, NodeSetters.SetCompositionLocalMap)
            val setHash = NodeSetters.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hash) {
                NodeHelpers.applyCompositeKeyHash(hash, composer, hash, setHash)
            }
            ComposeKit.set(composer, materialized, NodeSetters.SetModifier)
            composer.startReplaceGroup(905728798)
            // Each element must be an Option; anything else throws ClassCastException.
            val iterator = (optionsList as Iterable<*>).iterator()
            while (true) {
                val hasNext = iterator.hasNext()
                var callbackChanged = true
                if (!hasNext) {
                    break
                }
                val option = iterator.next() as Option
                val selected = selectedOptionId == option.id
                val role = Role(3)
                composer.startReplaceGroup(-1600352561)
                // callbackChanged follows the caller's slot for the callback (bits 13-15). 2 or 6
                // means changed; 1 or 3 means the same without asking the composer; any other
                // value lets composer.changed decide. The non-short-circuit or then also compares
                // option on every pass of the loop.
                if ((((changed and 0xe000) xor 0x6000) <= 16384 || !composer.changed(onSelectedOptionIdChange)) && (changed and 0x6000) != 16384) {
                    callbackChanged = false
                }
                val invalid = callbackChanged or composer.changed(option)
                var rememberedSelect = composer.rememberedValue()
                if (invalid || rememberedSelect === ComposerKeys.Empty) {
                    rememberedSelect = SelectOption(6, onSelectedOptionIdChange, option)
                    composer.updateRememberedValue(rememberedSelect)
                }
                @Suppress("UNCHECKED_CAST")
                val onSelect = rememberedSelect as () -> Unit
                composer.endGroup(false)
                val selectable = androidx.compose.foundation.selection.b_2.b(empty, selected, role, onSelect)
                // Selection is tested against option.id on every pass, so a new selectedOptionId
                // recolors the chips on the next composition.
                val background = if (selectedOptionId == option.id) ColorBox.Black else ColorBox.White
                Widgets.Surface(selectable, RoundedShapes.rounded(resolvedRadius), background, 0.0f, ComposableLambdas.create(-1442016375, MultiLambda(option, selectedOptionId, resolvedStyle, 18), composer), composer, 1572864, 56)
            }
            // The replace group, the row node and the restart group opened above have no endGroup
            // calls in this method; they are left to this call, which also returns the restart
            // scope.
            val scope = GroupEnds.endAndRestart(composer, false, true)
            if (scope != null) {
                scope.block = OptionSelectorRestart(optionsList, selectedOptionId, resolvedStyle, resolvedRadius, onSelectedOptionIdChange, changed, defaults)
            }
        }

        /**
         * Finds key in a set kept sorted by hash. The binary search lands on some index with a
         * matching hash, then the run of equal hashes is scanned forward and backward for an equal
         * item. Returns that index; the search's negative result when no item has the hash; or the
         * complement of the index just past the run, where a new item with this hash can go. An
         * empty set gives -1.
         */
        @JvmStatic
        fun indexOfKey(array: HashedArray, key: Any?, hash: Int): Int {
            val size = array.size
            if (size == 0) {
                return -1
            }
            var index: Int = try {
                val hashes = array.hashes
                BinarySearch.search(array.size, hash, hashes)
            } catch (e: IndexOutOfBoundsException) {
                throw ConcurrentModificationException()
            }
            if (index < 0) {
                return index
            }
            if (key == array.items[index]) {
                return index
            }
            var end = index + 1
            while (end < size && array.hashes[end] == hash) {
                if (key == array.items[end]) {
                    return end
                }
                end++
            }
            index--
            while (index >= 0 && array.hashes[index] == hash) {
                if (key == array.items[index]) {
                    return index
                }
                index--
            }
            // Example: hashes [3, 7, 7, 9], hash 7, key absent. The forward scan stops at end 3,
            // the backward scan finds nothing, and the result is ~3 = -4.
            return end.inv()
        }

        /**
         * Data usage screen: gets DataUsageViewModel through UsageViewModelFactory, remembers a
         * coroutine scope, a loading flag and an interaction source, and lays out
         * UsageSheetContent as the sheet and UsageScreenContent as the screen. There is no skip
         * test, so the body runs on every call.
         */
        @JvmStatic
        fun DataUsageScreen(changed: Int, defaults: Int, context: Context?, composerParam: Composer, navController: NavController) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(1319536772)
            val resolvedContext: Context? = if ((defaults and 1) != 0) {
                composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            } else {
                context
            }
            val screenWidth = (composer.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()
            val density = composer.consume(PlatformLocals.LocalDensity) as Density
            // Width left for content, in pixels: the screen width in dp minus 170, each rounded to
            // pixels. Example: 360dp at density 2 gives 720 - 340 = 380.
            val availableWidth = density.roundToPx(screenWidth) - density.roundToPx(170f)
            val factory = UsageViewModelFactory(resolvedContext, 0)
            composer.startReplaceableGroup(1729797275)
            // Throws IllegalStateException when no ViewModelStoreOwner is provided; an owner that
            // has a default factory also supplies its creation extras.
            val owner = LocalStoreOwner.current(composer)
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyCreationExtras.INSTANCE
            val created = SupportKit.viewModel(DataUsageViewModel::class, owner, null, factory, extras, composer)
            composer.endGroup(false)
            val viewModel = created as DataUsageViewModel
            val uiState = viewModel.menuState
            val sheetState = androidx.compose.material.a_2.c(true, composer, 3078, 6)
            val rememberedScope = composer.rememberedValue()
            val empty = ComposerKeys.Empty
            val coroutineScope = (if (rememberedScope === empty) ScopeFactory.holder(Effects.createCompositionScope(composer), composer) else rememberedScope) as CompositionScopeHolder
            val scope = coroutineScope.scope
            composer.startReplaceGroup(395704076)
            var rememberedLoading = composer.rememberedValue()
            // Loading flag, true on first composition and remembered afterwards; it is handed to
            // UsageScreenContent together with the view model.
            if (rememberedLoading === empty) {
                rememberedLoading = ComposeKit.mutableStateOf(java.lang.Boolean.TRUE, StructuralEqualityPolicy.INSTANCE)
                composer.updateRememberedValue(rememberedLoading)
            }
            val loading = rememberedLoading as MutableState<Any?>
            composer.endGroup(false)
            composer.startReplaceGroup(395706470)
            val rememberedSource = composer.rememberedValue()
            val interactionSource = (if (rememberedSource === empty) ComposeHelpers.rememberInteractionSource(composer) else rememberedSource) as MutableInteractionSource
            composer.endGroup(false)
            val scrimColor = SheetColors.scrim(composer.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme, composer)
            val corner = Dimens.sheetCornerRadius
            // The sheet's scrim comes from the color scheme, and its shape is rounded with
            // Dimens.sheetCornerRadius.
            val sheetShape = RoundedShapes.roundedMasked(corner, corner, 0.0f, 0.0f, 12)
            androidx.compose.material.a_2.a(ComposableLambdas.create(-283278670, UsageSheetContent(viewModel, scope, sheetState, 0), composer), null, sheetState, false, sheetShape,
                    0.0f, scrimColor, 0L, 0L,
                    ComposableLambdas.create(431138091, UsageScreenContent(interactionSource, viewModel, uiState, loading, resolvedContext, navController, availableWidth, scope, sheetState), composer),
                    composer, 805306886, 426)
            // Keyed on Unit, UsageLoadEffect starts once when the screen enters composition;
            // recompositions and restarts of this composable do not relaunch it.
            Effects.LaunchedEffect(Unit, UsageLoadEffect(resolvedContext, viewModel, null), composer)
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = ScreenRestart(resolvedContext, navController as m5.c0_2, changed, defaults)
            }
        }

        /**
         * Calls a composable lambda with changed 1. Bit 0 is the force bit in the skip tests
         * above, so setting it makes the content run instead of skipping.
         */
        @JvmStatic
        fun invokeComposable(composer: Composer, content: Function2<*, *, *>) {
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 1)
        }

        /**
         * Plan details screen: gets DataPlanViewModel from PlanViewModelFactory with the context
         * and plan id, reads the current PlanUiState, lays out PlanSheetContent and
         * PlanScreenContent, starts PlanLoadEffect once and installs a BackHandlerAction built
         * around the state. Defaults: titleSize 18, the context from the local, planId null.
         */
        @JvmStatic
        fun DataPlanScreen(navController: NavController, titleSize: Float, context: Context?, planId: String?, composerParam: Composer, changed: Int, defaults: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(1833983744)
            var resolvedTitleSize = titleSize
            if ((defaults and 2) != 0) {
                resolvedTitleSize = 18f
            }
            val resolvedContext: Context? = if ((defaults and 4) != 0) {
                composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            } else {
                context
            }
            val resolvedPlanId: String? = if ((defaults and 8) != 0) null else planId
            val factory = PlanViewModelFactory(resolvedContext, resolvedPlanId)
            composer.startReplaceableGroup(1729797275)
            val owner = LocalStoreOwner.current(composer)
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyCreationExtras.INSTANCE
            val created = SupportKit.viewModel(DataPlanViewModel::class, owner, null, factory, extras, composer)
            composer.endGroup(false)
            val viewModel = created as DataPlanViewModel
            // Read once per composition; the screen content and the back action receive this
            // snapshot of the state.
            val value = viewModel.resultsFlowState.value as PlanUiState
            val sheetState = androidx.compose.material.a_2.c(true, composer, 3078, 6)
            val rememberedScope = composer.rememberedValue()
            val empty = ComposerKeys.Empty
            val scope = ((if (rememberedScope === empty) ScopeFactory.holder(Effects.createCompositionScope(composer), composer) else rememberedScope) as CompositionScopeHolder).scope
            composer.startReplaceGroup(-2141458317)
            var rememberedLoading = composer.rememberedValue()
            if (rememberedLoading === empty) {
                rememberedLoading = ComposeKit.mutableStateOf(java.lang.Boolean.TRUE, StructuralEqualityPolicy.INSTANCE)
                composer.updateRememberedValue(rememberedLoading)
            }
            val loading = rememberedLoading as MutableState<Any?>
            composer.endGroup(false)
            composer.startReplaceGroup(-2141455923)
            val rememberedSource = composer.rememberedValue()
            val interactionSource = (if (rememberedSource === empty) ComposeHelpers.rememberInteractionSource(composer) else rememberedSource) as MutableInteractionSource
            composer.endGroup(false)
            val scrimColor = SheetColors.scrim(composer.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme, composer)
            val corner = Dimens.sheetCornerRadius
            val sheetShape = RoundedShapes.roundedMasked(corner, corner, 0.0f, 0.0f, 12)
            androidx.compose.material.a_2.a(ComposableLambdas.create(565127854, PlanSheetContent(1, sheetState, scope, viewModel), composer), null, sheetState, false, sheetShape,
                    0.0f, scrimColor, 0L, 0L,
                    ComposableLambdas.create(649271399, PlanScreenContent(value, interactionSource, resolvedContext, resolvedTitleSize, loading, scope, sheetState, navController, viewModel), composer), composer,
                    805306886, 426)
            Effects.LaunchedEffect(Unit, PlanLoadEffect(resolvedContext, null, viewModel), composer)
            kotlin.jvm.internal.l_2.a(0, 1, composer, BackHandlerAction(value, navController, resolvedContext, viewModel, 13), false)
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = PlanScreenRestart(navController, resolvedTitleSize, resolvedContext, resolvedPlanId, changed, defaults, 1)
            }
        }

        /**
         * True when dest lies in direction from source. For down, dest's top must be below
         * source's top, or at or past its bottom, and dest's bottom must be below source's bottom.
         * Example, moving down: with source 0..100, dest 50..150 qualifies and dest 50..90 does
         * not.
         */
        @JvmStatic
        fun isCandidate(direction: Int, source: Rect, dest: Rect): Boolean {
            if (direction != 17) {
                if (direction != 33) {
                    if (direction != 66) {
                        if (direction != 130) {
                            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                        }
                        val top = source.top
                        val destTop = dest.top
                        return (top < destTop || source.bottom <= destTop) && source.bottom < dest.bottom
                    }
                    val left = source.left
                    val destLeft = dest.left
                    return (left < destLeft || source.right <= destLeft) && source.right < dest.right
                }
                val bottom = source.bottom
                val destBottom = dest.bottom
                return (bottom > destBottom || source.top >= destBottom) && source.top > dest.top
            }
            val right = source.right
            val destRight = dest.right
            return (right > destRight || source.left >= destRight) && source.left > dest.left
        }

        /**
         * Floating window settings screen: gets FloatingWindowViewModel without a factory,
         * remembers a ColorPickerController, collects the lifecycle state, and shows the settings
         * in a sheet layout. When pickerState reports an open picker, it also shows a
         * ColorPickerDialog for the background or the text color.
         */
        @JvmStatic
        fun FloatingWindowScreen(changed: Int, defaults: Int, context: Context?, composerParam: Composer, navController: NavController) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(645943074)
            val resolvedContext: Context? = if ((defaults and 2) != 0) {
                composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            } else {
                context
            }
            Log.d("FloatingWindowScreen", "FloatingWindowScreen")
            composer.startReplaceableGroup(1729797275)
            val owner = LocalStoreOwner.current(composer)
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyCreationExtras.INSTANCE
            val created = SupportKit.viewModel(FloatingWindowViewModel::class, owner, null, null, extras, composer)
            composer.endGroup(false)
            val viewModel = created as FloatingWindowViewModel
            val value = viewModel.pickerState.value as FloatingWindowState
            // The two nested replaceable groups keep the controller's slot at a fixed position, so
            // one controller instance lives as long as the screen does.
            composer.startReplaceableGroup(1631745107)
            composer.startReplaceableGroup(-492369756)
            var rememberedController = composer.rememberedValue()
            val empty = ComposerKeys.Empty
            if (rememberedController === empty) {
                rememberedController = ColorPickerController()
                composer.updateRememberedValue(rememberedController)
            }
            composer.endGroup(false)
            val controller = rememberedController as ColorPickerController
            composer.endGroup(false)
            // lifecycleState is collected from the lifecycle of the LocalLifecycleOwner; its value
            // keys LifecycleEffect below.
            val lifecycleState = ComposeKit.collectAsState((composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as LifecycleOwner)
                    .lifecycle.c(), composer)
            val sheetState = androidx.compose.material.a_2.c(true, composer, 3078, 6)
            val rememberedScope = composer.rememberedValue()
            val scope = ((if (rememberedScope === empty) ScopeFactory.holder(Effects.createCompositionScope(composer), composer) else rememberedScope) as CompositionScopeHolder).scope
            val settingsContent = FloatingSettingsContent(value, resolvedContext, viewModel, scope, sheetState, 10)
            val scrimColor = SheetColors.scrim(composer.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme, composer)
            val corner = Dimens.sheetCornerRadius
            val sheetShape = RoundedShapes.roundedMasked(corner, corner, 0.0f, 0.0f, 12)
            androidx.compose.material.a_2.a(ComposableLambdas.create(1046144848, FloatingSheetContent(scope, viewModel, resolvedContext, sheetState, 10), composer), null, sheetState,
                    false, sheetShape, 0.0f, scrimColor, 0L, 0L, ComposableLambdas.create(303712969, FloatingScaffold(24, settingsContent, navController), composer), composer, 805306886,
                    426)
            composer.startReplaceGroup(-24064080)
            // pickerType ordinal 0 edits the background color and ordinal 1 the text color, each
            // written back through ColorPickedAction; other ordinals emit an empty group. The hex
            // for the chosen type must be non-null or the !! throws, and the distinct group keys
            // keep each branch's remembered state apart.
            if (value.isPickerOpen) {
                val target = value.pickerType.ordinal
                if (target != 0) {
                    if (target != 1) {
                        composer.startReplaceGroup(-743905138)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-744857799)
                        val textColor = value.textColorHexCode!!
                        ColorPickerDialog(controller, textColor, ColorPickedAction(viewModel, value, resolvedContext, 1), composer, 0)
                        composer.endGroup(false)
                    }
                } else {
                    composer.startReplaceGroup(-745895059)
                    val backgroundColor = value.backgroundColorHexCode!!
                    ColorPickerDialog(controller, backgroundColor, ColorPickedAction(viewModel, value, resolvedContext, 0), composer, 0)
                    composer.endGroup(false)
                }
            }
            composer.endGroup(false)
            // InitEffect runs once; LifecycleEffect is keyed on the collected lifecycle value, so
            // it is cancelled and restarted on each lifecycle change.
            Effects.LaunchedEffect(Unit, InitEffect(viewModel, resolvedContext, null), composer)
            Effects.LaunchedEffect(lifecycleState.value as androidx.lifecycle.o_2, LifecycleEffect(viewModel, resolvedContext, value, lifecycleState, null), composer)
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = ScreenRestart(navController as m5.c0_2, resolvedContext, changed, defaults, 5)
            }
        }

        /**
         * True when every pointer change in the event passes PointerTypes.isType with type 2; an
         * event with no changes also gives true.
         */
        @JvmStatic
        fun allPointersAreMouse(event: PointerEvent): Boolean {
            val changes = event.changes
            val size = changes.size
            for (index in 0 until size) {
                if (!PointerTypes.isType((changes[index] as PointerInputChange).type, 2)) {
                    return false
                }
            }
            return true
        }

        /**
         * Full-width bar of height barHeight (8 by default), drawn by DrawLambda from the usage
         * segments. There is no skip test, so it is emitted on every call; AppUsageRow passes
         * defaults 2 to get the default height.
         */
        @JvmStatic
        fun UsageBar(segments: UsageSegments, barHeight: Float, composerParam: Composer, changed: Int, defaults: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-105418823)
            var resolvedHeight = barHeight
            if ((defaults and 2) != 0) {
                resolvedHeight = 8f
            }
            androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.u(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(EmptyModifier.INSTANCE,
                    1.0f), resolvedHeight), 4f, 0.0f, 0.0f, 0.0f, 14), DrawLambda(segments, resolvedHeight, 2), composer, 0)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = UsageBarRestart(segments, resolvedHeight, changed, defaults)
            }
        }

        /**
         * True for symbol-like code points: Character types 29 and 30 (initial and final quote
         * punctuation), types 20 to 24 (dash, start, end, connector and other punctuation), and
         * nine listed ASCII code points (36, 43, 60 to 62, 94, 96, 124, 126). Letters, digits and
         * all other code points give false.
         */
        @JvmStatic
        fun isSymbolCodePoint(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            if (type != 29 && type != 30) {
                when (type) {
                    20, 21, 22, 23, 24 -> {
                    }
                    else -> {
                        if (codePoint != 36 && codePoint != 43 && codePoint != 94 && codePoint != 96 && codePoint != 124 && codePoint != 126) {
                            when (codePoint) {
                                60, 61, 62 -> {
                                }
                                else -> return false
                            }
                        }
                    }
                }
            }
            return true
        }

        /**
         * Hosts the onboarding navigation graph under route onboarding_nav, starting at
         * onBoardingData.startDestination, with destinations built by OnBoardingGraphBuilder. It
         * also fetches OnBoardingViewModel from the store owner and throws when no owner is
         * provided.
         */
        @JvmStatic
        fun OnBoardingNavGraph(context: Context, navController: NavController, onBoardingData: OnBoardingData, onBoardingComplete: () -> Unit,
                composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-1171637298)
            composer.startReplaceableGroup(1729797275)
            val owner = LocalStoreOwner.current(composer)
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyCreationExtras.INSTANCE
            val created = SupportKit.viewModel(OnBoardingViewModel::class, owner, null, null, extras, composer)
            composer.endGroup(false)
            val viewModel = created as OnBoardingViewModel
            Log.d("OnBoardingNavGraph", "OnBoardingNavGraph()")
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
            Components.NavHost(navController, onBoardingData.startDestination, fillMaxSize, null, "onboarding_nav", null, null, null, null,
                    OnBoardingGraphBuilder(navController, onBoardingData, onBoardingComplete), composer, 24968, 488)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = OnBoardingRestart(context, navController, onBoardingData, onBoardingComplete, changed, 1)
            }
        }

        /**
         * Scroll direction from the sign of the main-axis offset: forward when the offset is
         * positive on a reversed layout, or zero or negative on a normal one. Example: a normal
         * layout with offset -0.3 gives true; a reversed one with the same offset gives false.
         */
        @JvmStatic
        fun isScrollingForward(state: PagerState): Boolean {
            val reverse = (state.layoutInfo() as PagerLayoutInfo).reverseLayout
            val offset = mainAxisOffset(state)
            return offset > 0.0f && reverse || !(mainAxisOffset(state) > 0.0f) && !reverse
        }

        /**
         * Full-width row holding a linear progress indicator; progress defaults to 0.3, and its
         * slot is forwarded with the progress value to the indicator.
         */
        @JvmStatic
        fun ProgressRow(progress: Float, composerParam: Composer, changed: Int, defaults: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-346649333)
            var resolvedProgress = progress
            val progressDefault = defaults and 1
            val dirty: Int = if (progressDefault != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composer.changed(progress)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (progressDefault != 0) {
                    resolvedProgress = 0.3f
                }
                val empty = EmptyModifier.INSTANCE
                val rowModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.u(empty, 0.0f, 16f,
                        0.0f, 0.0f, 13), 1.0f)
                val rowPolicy = RowKit.measurePolicy(Arrangements.Start, Alignments.CenterVertically, composer, 48)
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                val constructor = NodeSetters.Constructor
                if (composer.applier !is Applier) {
                    Widgets.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeKit.set(composer, rowPolicy, NodeSetters.SetMeasurePolicy)
                ComposeKit.set(composer, locals, NodeSetters.SetCompositionLocalMap)
                val setHash = NodeSetters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    NodeHelpers.applyCompositeKeyHash(hash, composer, hash, setHash)
                }
                ComposeKit.set(composer, materialized, NodeSetters.SetModifier)
                // dirty and 0xe passes progress's slot through as is, and 0x30 marks the literal
                // second argument as 3.
                ProgressKit.LinearProgress(resolvedProgress, 1, (dirty and 0xe) or 0x30, 12, 0L, 0L, composer,
                        androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(empty, 1.0f), 6f))
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ProgressRowRestart(resolvedProgress, changed, defaults)
            }
        }

        /**
         * True for tab, line feed, form feed, carriage return and space, and for any code point of
         * Character type 12 (space separator).
         */
        @JvmStatic
        fun isWhitespaceCodePoint(codePoint: Int): Boolean {
            return codePoint == 9 || codePoint == 10 || codePoint == 12 || codePoint == 13 || codePoint == 32 || Character.getType(codePoint) == 12
        }

        /**
         * Splash screen: shows a Lottie animation on white, or an update dialog when updateInfo
         * asks for one, plus an error dialog while showError is set. UpdateCheckEffect,
         * CompleteEffect and ErrorEffect each start once, and ClearStoreDisposable runs on the
         * store owner when the screen leaves composition.
         */
        @JvmStatic
        fun SplashScreen(context: Context?, onComplete: () -> Unit, composerParam: Composer, changed: Int, defaults: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-590052407)
            val contextDefault = defaults and 1
            var dirty = if (contextDefault != 0) changed or 2 else changed
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(onComplete)) 32 else 16)
            }
            val resolvedContext: Context?
            if (contextDefault == 1 && (dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedContext = context
            } else {
                composer.startDefaults()
                val defaultContext: Context? = if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    context
                } else if (contextDefault != 0) {
                    composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                } else {
                    context
                }
                composer.endDefaults()
                // The store owner is created once and remembered across recompositions. The named key
                // "SplashViewModelInstance" picks the ViewModel within that store.
                var rememberedOwner = composer.rememberedValue()
                if (rememberedOwner === ComposerKeys.Empty) {
                    rememberedOwner = SplashStoreOwner()
                    composer.updateRememberedValue(rememberedOwner)
                }
                val storeOwner = rememberedOwner as SplashStoreOwner
                val creator = SplashViewModelCreator(defaultContext, 3)
                composer.startReplaceableGroup(419377738)
                val modelClass: KClass<SplashViewModel> = SplashViewModel::class
                val initializers = LinkedHashMap<KClass<*>, ViewModelInitializer>()
                val initializerClass: KClass<SplashViewModel> = SplashViewModel::class
                if (initializers.containsKey(initializerClass)) {
                    val message = "A `initializer` with the same `clazz` has already been added: " + initializerClass.qualifiedName + "."
                    throw IllegalArgumentException(message)
                }
                initializers[initializerClass] = ViewModelInitializer(initializerClass, creator)
                val values = initializers.values
                val array = values.toTypedArray()
                // The ViewModel is created in the remembered store through an InitializerFactory
                // built from the single initializer; the key keeps it apart from any other
                // SplashViewModel held in that store.
                val created = SupportKit.viewModel(modelClass, storeOwner, "SplashViewModelInstance",
                        InitializerFactory(*array.copyOf()),
                        if ((storeOwner as Any) is HasDefaultViewModelProviderFactory) (storeOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else EmptyCreationExtras.INSTANCE, composer)
                composer.endGroup(false)
                val viewModel = created as SplashViewModel
                composer.startReplaceGroup(2107126124)
                var rememberedUpdate = composer.rememberedValue()
                val empty = ComposerKeys.Empty
                val policy = StructuralEqualityPolicy.INSTANCE
                if (rememberedUpdate === empty) {
                    // UpdateInfo starts with empty strings and showDialog false, so the animation
                    // is shown until this state says otherwise.
                    rememberedUpdate = ComposeKit.mutableStateOf(UpdateInfo("", "", "", "", false, false), policy)
                    composer.updateRememberedValue(rememberedUpdate)
                }
                val updateInfo = rememberedUpdate as MutableState<Any?>
                composer.endGroup(false)
                composer.startReplaceGroup(2107128863)
                var rememberedError = composer.rememberedValue()
                if (rememberedError === empty) {
                    rememberedError = ComposeKit.mutableStateOf(java.lang.Boolean.FALSE, policy)
                    composer.updateRememberedValue(rememberedError)
                }
                val showError = rememberedError as MutableState<Any?>
                composer.endGroup(false)
                val composition = Widgets.rememberLottieComposition(RawResSpec(R.raw.splash_animation), composer) as CompositionResult
                val state = viewModel.splashState.value as SplashState
                // Reading updateInfo.value here makes the screen recompose whenever the state is
                // replaced.
                if ((updateInfo.value as UpdateInfo).showDialog) {
                    composer.startReplaceGroup(896827586)
                    Log.d("SplashScreen", "update dialog show true")
                    UpdateDialogs.UpdateDialog(updateInfo.value as UpdateInfo, null, OpenStoreAction(defaultContext, 11), composer, 8, 2)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(897046012)
                    val emptyModifier = EmptyModifier.INSTANCE
                    val background = androidx.compose.foundation.a_2.e(emptyModifier, ColorBox.White, RectangleShapeHolder.shape).then(androidx.compose.foundation.layout.d_2.c)
                    val boxPolicy = BoxKit.measurePolicy(Alignments.Center, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = ModifierMaterializer.materialize(composer, background)
                    val constructor = NodeSetters.Constructor
                    val hasApplier = composer.applier is Applier
                    if (!hasApplier) {
                        Widgets.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                    ComposeKit.set(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.SetCompositionLocalMap
                    ComposeKit.set(composer, boxLocals, setLocals)
                    val setHash = NodeSetters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        NodeHelpers.applyCompositeKeyHash(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = NodeSetters.SetModifier
                    ComposeKit.set(composer, boxModifier, setModifier)
                    val columnPolicy = ColumnKit.measurePolicy(Arrangements.Top, Alignments.CenterHorizontally, composer, 48)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ModifierMaterializer.materialize(composer, emptyModifier)
                    if (!hasApplier) {
                        Widgets.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeKit.set(composer, columnPolicy, setMeasurePolicy)
                    ComposeKit.set(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        NodeHelpers.applyCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    ComposeKit.set(composer, columnModifier, setModifier)
                    val animationSize = androidx.compose.foundation.layout.d_2.k(emptyModifier, 150f)
                    Components.LottieAnimation(composition.value as Composition?, animationSize, false, false, 0.0f, Int.MAX_VALUE, false, false, false, 0,
                            false, false, null, ContentScales.Fit, false, null, 0, composer, 1572920, 196608, 491452)
                    composer.endGroup(true)
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
                composer.startReplaceGroup(2107191493)
                if (showError.value as Boolean) {
                    // showError is also handed to CompleteEffect and ErrorEffect, which receive it
                    // and can set the flag that shows this dialog.
                    Helpers.ErrorDialog(composer, 0)
                }
                composer.endGroup(false)
                // All four effects are keyed on Unit, so each starts once when the splash enters
                // composition and ends when it leaves.
                val key = Unit
                resolvedContext = defaultContext
                Effects.LaunchedEffect(key, UpdateCheckEffect(viewModel, resolvedContext, updateInfo, null), composer)
                Effects.LaunchedEffect(key, CompleteEffect(viewModel, storeOwner, onComplete, showError, null), composer)
                Effects.LaunchedEffect(key, ErrorEffect(viewModel, showError, null), composer)
                Effects.DisposableEffect(key, ClearStoreDisposable(storeOwner, 17), composer)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SplashRestart(resolvedContext, onComplete, changed, defaults, 2)
            }
        }

        /**
         * Clickable app row: the drawable icon clipped to a 4-rounded shape, a weighted column
         * with the name and a usage bar, and an end-aligned column with usage and details.
         * Defaults fill name, usage and percentage with sample text. There is no skip test; only
         * the onClick wrapper is rebuilt conditionally.
         */
        @JvmStatic
        fun AppUsageRow(icon: Drawable?, appName: String?, usage: String?, percentage: String?, details: String?, segments: UsageSegments, onClick: () -> Unit,
                composerParam: Composer, changed: Int, defaults: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(2013670014)
            val resolvedName = if ((defaults and 2) != 0) "Data Usage App" else appName
            val resolvedUsage = if ((defaults and 4) != 0) "1.4 GB" else usage
            val resolvedPercentage = if ((defaults and 8) != 0) "40%" else percentage
            val empty = EmptyModifier.INSTANCE
            val background = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.d_2.c(empty, 1.0f), AppColors.cardBackground, RectangleShapeHolder.shape)
            composer.startReplaceGroup(1875661969)
            // Same rule as in OptionSelector, applied to onClick's slot (bits 19-21): 1048576
            // means changed, 1 or 3 means the same, and other values ask composer.changed.
            val invalid = ((changed and 0x380000) xor 0x180000) > 1048576 && composer.changed(onClick) || (changed and 0x180000) == 1048576
            val remembered = composer.rememberedValue()
            @Suppress("UNCHECKED_CAST")
            val clickHandler = (if (invalid || remembered === ComposerKeys.Empty) ComposeHelpers.rememberClick(onClick, 8, composer) else remembered) as () -> Unit
            composer.endGroup(false)
            val clickable = androidx.compose.foundation.a_2.j(background, false, null, clickHandler, 7)
            val vertical = 8f
            val padded = androidx.compose.foundation.layout.a_2.t(clickable, 20f, vertical, 16f, vertical)
            val rowPolicy = RowKit.measurePolicy(Arrangements.spacedBy(10f), Alignments.CenterVertically, composer, 54)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = ModifierMaterializer.materialize(composer, padded)
            val constructor = NodeSetters.Constructor
            val hasApplier = composer.applier is Applier
            if (!hasApplier) {
                Widgets.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.SetMeasurePolicy
            ComposeKit.set(composer, rowPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.SetCompositionLocalMap
            ComposeKit.set(composer, rowLocals, setLocals)
            val setHash = NodeSetters.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                NodeHelpers.applyCompositeKeyHash(rowHash, composer, rowHash, setHash)
            }
            val setModifier = NodeSetters.SetModifier
            ComposeKit.set(composer, rowModifier, setModifier)
            val iconSize = androidx.compose.foundation.layout.d_2.k(androidx.compose.foundation.layout.a_2.u(empty, 0.0f, vertical, 0.0f,
                    0.0f, 13), 40f)
            val smallGap = 4f
            val clipped = androidx.compose.ui.draw.a_2.b(iconSize, RoundedShapes.rounded(smallGap))
            androidx.compose.foundation.a_2.b(DrawablePainters.remember(icon, composer), null, clipped, null, null, 0.0f, null, composer, 56, 120)
            if (!(1.0f > 0.0)) {
                val message = "invalid weight " + 1.0f + "; must be greater than zero"
                throw IllegalArgumentException(message)
            }
            val element = LayoutWeightElement(Helpers.coerceAtMost(1.0f, Float.MAX_VALUE), true)
            val columnArrangement = Arrangements.Top
            val columnPolicy = ColumnKit.measurePolicy(columnArrangement, Alignments.Start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = ModifierMaterializer.materialize(composer, element)
            if (!hasApplier) {
                Widgets.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeKit.set(composer, columnPolicy, setMeasurePolicy)
            ComposeKit.set(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                NodeHelpers.applyCompositeKeyHash(columnHash, composer, columnHash, setHash)
            }
            ComposeKit.set(composer, columnModifier, setModifier)
            val namePadding = androidx.compose.foundation.layout.a_2.u(empty, 0.0f, 0.0f, 0.0f, smallGap, 7)
            val localTypography = TypographyLocals.LocalTypography
            // Forwards the caller's slot for appName (bits 4-6) as Text's first slot, and 0x30
            // marks the padding argument as 3.
            TextKit.Text(resolvedName, namePadding, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.titleStyle(composer.consume(localTypography) as Typography, composer),
                    composer, ((changed shr 3) and 0xe) or 0x30, 0, 65532)
            // defaults 2 makes UsageBar use its default height, so the 0f passed here is ignored.
            UsageBar(segments, 0.0f, composer, 8, 2)
            composer.endGroup(true)
            val trailingPolicy = RowKit.measurePolicy(Arrangements.End, Alignments.Top, composer, 6)
            val trailingHash = composer.compoundKeyHash
            val trailingLocals = composer.currentCompositionLocalMap
            val trailingModifier = ModifierMaterializer.materialize(composer, empty)
            if (!hasApplier) {
                Widgets.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeKit.set(composer, trailingPolicy, setMeasurePolicy)
            ComposeKit.set(composer, trailingLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != trailingHash) {
                NodeHelpers.applyCompositeKeyHash(trailingHash, composer, trailingHash, setHash)
            }
            ComposeKit.set(composer, trailingModifier, setModifier)
            val valuesPolicy = ColumnKit.measurePolicy(columnArrangement, Alignments.End, composer, 48)
            val valuesHash = composer.compoundKeyHash
            val valuesLocals = composer.currentCompositionLocalMap
            val valuesModifier = ModifierMaterializer.materialize(composer, empty)
            if (!hasApplier) {
                Widgets.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeKit.set(composer, valuesPolicy, setMeasurePolicy)
            ComposeKit.set(composer, valuesLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != valuesHash) {
                NodeHelpers.applyCompositeKeyHash(valuesHash, composer, valuesHash, setHash)
            }
            ComposeKit.set(composer, valuesModifier, setModifier)
            // Forwards usage's slot (bits 7-9) to Text's first slot; the details text below
            // forwards its own slot (bits 13-15) the same way.
            TextKit.Text(resolvedUsage, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (changed shr 6) and 0xe, 0,
                    131070)
            val titleStyle = AppTypography.titleStyle(composer.consume(localTypography) as Typography, composer)
            // Details use the title style recolored with iconTint through TextStyle.copyOf.
            TextKit.Text(details, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.copyOf(0, 0, 16777214, AppColors.iconTint, 0L, 0L, 0L, null, titleStyle, null, null, null), composer, (changed shr 12) and 0xe, 0, 65534)
            composer.endGroup(true)
            composer.endGroup(true)
            composer.endGroup(true)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(icon, resolvedName, resolvedUsage, resolvedPercentage, details, segments, onClick, changed, defaults)
            }
        }

        /**
         * Gap between source and dest along the direction of travel, or 0 when they overlap. Left:
         * source.left minus dest.right; up: source.top minus dest.bottom; right: dest.left minus
         * source.right; down: dest.top minus source.bottom. Example, moving left: source.left 100
         * and dest.right 60 give 40.
         */
        @JvmStatic
        fun majorAxisDistance(direction: Int, source: Rect, dest: Rect): Int {
            val far: Int
            val near: Int
            if (direction != 17) {
                if (direction != 33) {
                    if (direction != 66) {
                        if (direction != 130) {
                            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                        }
                        far = dest.top
                        near = source.bottom
                    } else {
                        far = dest.left
                        near = source.right
                    }
                } else {
                    far = source.top
                    near = dest.bottom
                }
            } else {
                far = source.left
                near = dest.right
            }
            return Math.max(0, far - near)
        }
    }

    /**
     * Next grapheme start after offset. getTextRunCursor with option 0 (Paint.CURSOR_AFTER) moves
     * to the next cluster boundary. A boundary with nothing after it is an end, not a start, so -1
     * is returned. Example: in a 3-char text, offset 2 yields 3, which has no further boundary, so
     * the result is -1. The cast requires this object to be a GraphemeSegmentFinder.
     */
    override fun nextStartBoundary(offset: Int): Int {
        val finder = this as GraphemeSegmentFinder
        val paint = finder.paint
        val text = finder.text
        val cursor = paint.getTextRunCursor(text, 0, text.length, false, offset, 0)
        if (cursor == -1) {
            return -1
        }
        return if (finder.paint.getTextRunCursor(text, 0, text.length, false, cursor, 0) == -1) -1 else cursor
    }

    /**
     * Previous grapheme start: option 2 (Paint.CURSOR_BEFORE) gives the boundary before offset, or
     * -1 when there is none.
     */
    override fun previousStartBoundary(offset: Int): Int {
        val finder = this as GraphemeSegmentFinder
        val paint = finder.paint
        val text = finder.text
        return paint.getTextRunCursor(text, 0, text.length, false, offset, 2)
    }

    /**
     * Next grapheme end: the boundary after offset, or -1 at the end of the text.
     */
    override fun nextEndBoundary(offset: Int): Int {
        val finder = this as GraphemeSegmentFinder
        val paint = finder.paint
        val text = finder.text
        return paint.getTextRunCursor(text, 0, text.length, false, offset, 0)
    }

    /**
     * Subclasses implement the list form; the single-request overload below passes its request
     * here in a one-element list.
     */
    abstract fun beginNamedWork(uniqueWorkName: String, requests: List<*>): androidx.work.v_2

    /**
     * Previous grapheme end: a boundary with nothing before it, the text start, cannot end a
     * cluster, so -1 is returned. Example: offset 1 yields 0, which has no earlier boundary.
     */
    override fun previousEndBoundary(offset: Int): Int {
        val finder = this as GraphemeSegmentFinder
        val paint = finder.paint
        val text = finder.text
        val cursor = paint.getTextRunCursor(text, 0, text.length, false, offset, 2)
        if (cursor == -1) {
            return -1
        }
        return if (finder.paint.getTextRunCursor(text, 0, text.length, false, cursor, 2) == -1) -1 else cursor
    }

    open fun beginNamedWork(uniqueWorkName: String, request: androidx.work.r_2) {
        beginNamedWork(uniqueWorkName, Collections.singletonList(request))
    }

    /**
     * Maps a global index to its interval and asks that interval's content for the type at the
     * index within it. Example: with intervals starting at 0 and 5, index 7 gives local index 2 of
     * the second interval.
     */
    open fun getContentType(index: Int): Any? {
        val interval = getIntervals().get(index)
        val localIndex = index - interval.startIndex
        return (interval.value as LazyContent).type.invoke(localIndex)
    }

    /**
     * Supplies the interval list that getKey and getContentType search.
     */
    abstract fun getIntervals(): IntervalList

    /**
     * Key for a lazy item: the interval's key lambda at the local index, or DefaultLazyKey(index)
     * when there is no key lambda or it returns null. The fallback uses the global index, so it
     * changes when items before this one are added or removed.
     */
    open fun getKey(index: Int): Any {
        val interval = getIntervals().get(index)
        val localIndex = index - interval.startIndex
        val key = (interval.value as LazyContent).key
        if (key != null) {
            val value = key.invoke(localIndex)
            if (value != null) {
                return value
            }
        }
        return DefaultLazyKey(index)
    }
}
