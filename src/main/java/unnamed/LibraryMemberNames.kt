@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints

// Library and app members under the short names R8 gave them, as the lowered code in this package reads them.

/** Measurable.measure(constraints), the constraints packed. */
internal fun Measurable.X(constraints: Long): Placeable = measure(Constraints(constraints))

/** MeasureScope.layout(width, height, alignmentLines, placementBlock) */
@Suppress("UNCHECKED_CAST")
internal fun MeasureScope.d0(width: Int, height: Int, alignmentLines: Map<*, *>, placement: (Any?) -> Any?): MeasureResult =
    layout(width, height, alignmentLines as Map<androidx.compose.ui.layout.AlignmentLine, Int>) { placement(this) }

/** MeasureScope.isLookingAhead */
internal fun MeasureScope.F(): Boolean = isLookingAhead

/** Placeable.width */
internal val Placeable.b: Int get() = width

/** Placeable.height */
internal val Placeable.c: Int get() = height

/** SpanStyle.fontFamily */
internal val SpanStyle.f: FontFamily? get() = fontFamily

/** SpanStyle.fontWeight */
internal val SpanStyle.c: FontWeight? get() = fontWeight

/** SpanStyle.fontStyle */
internal val SpanStyle.d: FontStyle? get() = fontStyle

/** SpanStyle.fontSynthesis */
internal val SpanStyle.e: FontSynthesis? get() = fontSynthesis

/** FontStyle's value */
internal val FontStyle.a: Int get() = value

/** FontSynthesis's value */
internal val FontSynthesis.a: Int get() = value

/** FontFamily.Resolver.resolve(family, weight, style, synthesis): the typeface as a state. */
internal fun FontFamily.Resolver.b(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> =
    resolve(family, weight, FontStyle(style), FontSynthesis(synthesis))

/** Typography.titleMedium */
internal val androidx.compose.material3.Typography.h: androidx.compose.ui.text.TextStyle get() = titleMedium

/** Typography.bodyLarge */
internal val androidx.compose.material3.Typography.j: androidx.compose.ui.text.TextStyle get() = bodyLarge

/** AnimatedVisibilityScopeImpl.targetSize */
internal val androidx.compose.animation.AnimatedVisibilityScopeImpl.a: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.IntSize>
    get() = targetSize

/** AnimatedContentTransitionScopeImpl.targetSizeMap */
@Suppress("UNCHECKED_CAST")
internal val androidx.compose.animation.AnimatedContentTransitionScopeImpl<*>.d: androidx.collection.MutableScatterMap<Any?, Any?>
    get() = targetSizeMap as androidx.collection.MutableScatterMap<Any?, Any?>

/** MutableScatterMap.set(key, value) */
internal fun <K, V> androidx.collection.MutableScatterMap<K, V>.k(key: K, value: V) = set(key, value)

/** LazyLayoutPrefetchState.prefetchScheduler */
internal val androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.a: androidx.compose.foundation.lazy.layout.PrefetchScheduler?
    get() = prefetchScheduler

/** SolidColor's colour, packed */
internal val androidx.compose.ui.graphics.SolidColor.a: Long get() = value.value.toLong()

/** WindowInfo.isWindowFocused */
internal fun androidx.compose.ui.platform.WindowInfoImpl.a(): Boolean = isWindowFocused

/** LegacyTextFieldState.hasFocus */
internal fun androidx.compose.foundation.text.LegacyTextFieldState.b(): Boolean = hasFocus

/** TextFieldValue.annotatedString */
internal val androidx.compose.ui.text.input.TextFieldValue.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString

/** TextFieldValue.selection, packed */
internal val androidx.compose.ui.text.input.TextFieldValue.b: Long get() = selection.packedValue

/** Animatable.internalState */
internal val <T, V : androidx.compose.animation.core.AnimationVector> androidx.compose.animation.core.Animatable<T, V>.c:
    androidx.compose.animation.core.AnimationState<T, V> get() = internalState

/** AnimationState's value as the state it is */
internal val <T, V : androidx.compose.animation.core.AnimationVector> androidx.compose.animation.core.AnimationState<T, V>.c: State<T>
    get() = this

/** IntState.intValue */
internal fun androidx.compose.runtime.IntState.j(): Int = intValue

/** The plan list's loaded flag (PlanViewModel.analysisCompleteState), under R8's name. */
internal val app.flow.PlanViewModel.h: State<Boolean> get() = analysisCompleteState

/** The plan list's premium flag (PlanViewModel.premiumUserState): a premium user's list ends in a short gap. */
internal val app.flow.PlanViewModel.i: State<Boolean> get() = premiumUserState

/** The tips list's loading flag (DataSavingTipsUiState.isLoading), under R8's name. */
internal val app.tipsui.DataSavingTipsUiState.b: Boolean get() = isLoading

/** A plan list item's key (its plan id), as the list's key lambda reads it. */
internal val ui.ListItem.id: Int get() = planId

/** The settings state's premium flag (MenuScreenState.isPremiumUser), as the settings list reads it. */
internal val app.menu.MenuScreenState.isPremium: Boolean get() = isPremiumUser

/** A dropdown entry's on state (a network toggle's), as the dropdown's items read it. */
internal val app.entries.DataToggle.value: Boolean get() = enabled

/** The plan form's events, as its date sheet sends them: the form's reduce. */
internal fun app.dataplan2.ZenvoZaAppsViewModel.onEvent(event: mj.CdmaSignalChecks) = reduce(event)

/**
 * The date the plan form's date sheet opens at: the one-off plan's date being picked ([selectedItem]), at the start
 * of its day, in milliseconds.
 */
internal fun app.dataplan2.ZenvoZaAppsViewModel.selectedDateMillis(): Long {
    val date = uiState.value.selectedItem.date
    return java.util.Calendar.getInstance().apply {
        clear()
        set(date.year, date.month, date.day)
    }.timeInMillis
}

/**
 * The plan form's sheet: always 0, the plan sheet (app.compose2.PickerSheet), which shows a recurring plan's step and
 * picks a one-off plan's start and end dates itself.
 */
internal val app.plan.AddOrEditDataPlanScreenState.sheetType: Int get() = 0

/** The one-off plan's date being picked: 0 its start date, 1 its end date (the sheet's step 1). */
internal val app.plan.AddOrEditDataPlanScreenState.selectedItem: PickedDate
    get() = if (bottomSheetContentType == 1) PickedDate(1, nonRecurringPlanData.planEndDate) else PickedDate(0, nonRecurringPlanData.planStartDate)

/** A one-off plan's date as the date sheet reads it: [id] 0 the start date, 1 the end date. */
internal class PickedDate(val id: Int, val date: app.date.CustomDate)

// Private library members lowered code in this package reads and writes (R8 merged the library's own inline bodies
// here); the library has no accessor for them, so these forwarders reach the field or method itself.

private fun Any.declared(name: String): java.lang.reflect.Field {
    var type: Class<*>? = javaClass
    while (type != null) {
        try {
            return type.getDeclaredField(name).apply { isAccessible = true }
        } catch (e: NoSuchFieldException) {
            type = type.superclass
        }
    }
    throw NoSuchFieldException(name)
}

@Suppress("UNCHECKED_CAST")
private fun <T> Any.field(name: String): T = declared(name).get(this) as T

private fun Any.setField(name: String, value: Any?) = declared(name).set(this, value)

/** InfiniteTransition.TransitionAnimationState.initialValue */
internal var androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Any?, androidx.compose.animation.core.AnimationVector>.b: Any?
    get() = initialValue
    set(value) { initialValue = value }

/** InfiniteTransition.TransitionAnimationState.targetValue */
internal var androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Any?, androidx.compose.animation.core.AnimationVector>.c: Any?
    get() = targetValue
    set(value) { targetValue = value }

/** InfiniteTransition.TransitionAnimationState.typeConverter */
internal val androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Any?, androidx.compose.animation.core.AnimationVector>.d:
    androidx.compose.animation.core.TwoWayConverter<Any?, androidx.compose.animation.core.AnimationVector> get() = typeConverter

/** InfiniteTransition.TransitionAnimationState.animation */
internal var androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Any?, androidx.compose.animation.core.AnimationVector>.g:
    androidx.compose.animation.core.TargetBasedAnimation<Any?, androidx.compose.animation.core.AnimationVector>
    get() = animation
    set(value) { animation = value }

/** InfiniteTransition.TransitionAnimationState.isFinished */
internal var androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Any?, androidx.compose.animation.core.AnimationVector>.h: Boolean
    get() = isFinished
    set(value) { isFinished = value }

/** InfiniteTransition.TransitionAnimationState.startOnTheNextFrame (private there) */
internal var androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Any?, androidx.compose.animation.core.AnimationVector>.i: Boolean
    get() = field("startOnTheNextFrame")
    set(value) = setField("startOnTheNextFrame", value)

/** The InfiniteTransition an animation state belongs to (its inner class's outer instance) */
internal val androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Any?, androidx.compose.animation.core.AnimationVector>.k:
    androidx.compose.animation.core.InfiniteTransition get() = field("this$0")

/** InfiniteTransition's refreshChildNeeded state (private there) */
internal val androidx.compose.animation.core.InfiniteTransition.b: androidx.compose.runtime.MutableState<Boolean>
    get() = field("refreshChildNeeded\$delegate")

/** ComposerImpl's change list writer (private there) */
internal val y0.s_2.L: androidx.compose.runtime.changelist.ComposerChangeListWriter get() = field("changeListWriter")

/** ComposerImpl's slot reader */
internal var y0.s_2.F: androidx.compose.runtime.SlotReader
    get() = field("reader")
    set(value) = setField("reader", value)

/** ComposerImpl's node count overrides (private there) */
internal var y0.s_2.n: IntArray?
    get() = field("nodeCountOverrides")
    set(value) = setField("nodeCountOverrides", value)

/** ComposerImpl's provider updates (private there) */
internal var y0.s_2.u: Any?
    get() = field("providerUpdates")
    set(value) = setField("providerUpdates", value)

/** ComposerChangeListWriter.changeList */
internal var androidx.compose.runtime.changelist.ComposerChangeListWriter.b: androidx.compose.runtime.changelist.ChangeList
    get() = changeList
    set(value) { changeList = value }

/** ComposerChangeListWriter.implicitRootStart */
internal var androidx.compose.runtime.changelist.ComposerChangeListWriter.e: Boolean
    get() = implicitRootStart
    set(value) { implicitRootStart = value }

/** FocusRequester.requestFocus(); the served version moves focus in without a direction. */
internal fun androidx.compose.ui.focus.FocusRequester.a(direction: Int) = requestFocus()

/** ImeOptions.keyboardType's value */
internal val androidx.compose.ui.text.input.ImeOptions.d: Int get() = keyboardType.value

/** The text field input service's stylus handwriting trigger (private there) */
internal fun androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter.j(): kotlinx.coroutines.flow.MutableSharedFlow<Any?>? =
    javaClass.getDeclaredMethod("getStylusHandwritingTrigger").apply { isAccessible = true }.invoke(this)
        as kotlinx.coroutines.flow.MutableSharedFlow<Any?>?

/** MutableSharedFlow.tryEmit */
internal fun kotlinx.coroutines.flow.MutableSharedFlow<Any?>.b(value: Any?): Boolean = tryEmit(value)

/** DialogWrapper.updateParameters(onDismissRequest, properties, layoutDirection) */
@Suppress("EXPOSED_RECEIVER_TYPE")
internal fun androidx.compose.ui.window.DialogWrapper.h(
    onDismissRequest: () -> Unit, properties: androidx.compose.ui.window.DialogProperties, layoutDirection: androidx.compose.ui.unit.LayoutDirection,
) = updateParameters(onDismissRequest, properties, layoutDirection)

/** The plan list's premium flag (PlanViewModel.premiumUserState), as the add-plan action reads it. */
internal val app.flow.PlanViewModel.isPremium: androidx.compose.runtime.MutableState<Boolean> get() = premiumUserState

/** The id of the plan picked in the plan screen's sheet (PlanViewModel.planId), as the sheet's option action sets it. */
internal val app.flow.PlanViewModel.selectedOption: androidx.compose.runtime.MutableState<Int> get() = planId

/** Whether the tips list has loaded (its state's hasLoaded), as the tips screen's back reads it. */
internal val app.datasaver.tips.DataSavingTipsViewModel.isLoaded: State<Boolean>
    get() = object : State<Boolean> {
        override val value: Boolean get() = tipsUiState.value.hasLoaded
    }

/** An app's row of the usage list as the app-usage action reads it: its uid (pkgUid). */
internal val app.usage.AppUsageUiItem.uid: Int get() = pkgUid

/** Whether the row stands for a uid group (packageFlags), addressed by uid. */
internal val app.usage.AppUsageUiItem.isUidGroup: Boolean get() = packageFlags

/** The row's package (pkgName). */
internal val app.usage.AppUsageUiItem.packageName: String get() = pkgName

/** The row's usage time (usageTime), which the app-usage route carries. */
internal val app.usage.AppUsageUiItem.name: String get() = usageTime

/** The usage screen's period tab (netType), as its filter. */
internal val app.model.UiState.intervalId: Int get() = netType

/** The usage screen's network selection. */
internal val app.model.UiState.selection: app.model.NetworkSelection get() = networkSelection

/** Whether the custom range's settings data is selected (netPermissionGranted). */
internal val app.model.UiState.includeSystem: Boolean get() = netPermissionGranted

/** The filter's label (selectionLabel). */
internal val app.model.UiState.label: String get() = selectionLabel

/** The user has paid (isPremiumUser). */
internal val app.model.UiState.isPremium: Boolean get() = isPremiumUser

/** The selection's range (selectedRange), as the route's time period. */
internal val app.model.NetworkSelection.networkType: Int get() = selectedRange

/** The selection's custom date. */
internal val app.model.NetworkSelection.date: app.date.CustomDate get() = customDate

/** The interstitial before [action] (DestroyOnStop.emit). */
internal fun helpers.DestroyOnStop.showInterstitial(action: () -> Unit) = emit(action)

/** The speed test state's permission-requested flag (isLocationPermissionDialogShown). */
internal val app.speedtest.model.TestUiState.locationPermissionRequested: Boolean get() = isLocationPermissionDialogShown

/** The speed test state with its location dialog shown or not and its permission requested or not. */
internal fun app.speedtest.model.TestUiState.copy(showLocationDialog: Boolean, locationPermissionRequested: Boolean) =
    copy(handleLocationDialog = showLocationDialog, isLocationPermissionDialogShown = locationPermissionRequested)

/** The settings file's preferences (SharedPrefUtil.prefs). */
internal val app.util.SharedPrefUtil.preferences: android.content.SharedPreferences get() = prefs

/** ActivityResultLauncher.launch(input) */
internal fun androidx.activity.result.ActivityResultLauncher<Any?>.a(input: Any?) = launch(input)

/** The floating-window screen's permission-requested flag (FloatingWindowViewModel.overlayPermission). */
internal val floatingwindow.FloatingWindowViewModel.permissionRequested: state.MutableStateHolder<Boolean> get() = overlayPermission

/** The floating-window screen's events (FloatingWindowViewModel.handleEvent). */
internal fun floatingwindow.FloatingWindowViewModel.onEvent(event: app.probe.ProbeUtils) = handleEvent(event)

/** Ref.ObjectRef's element (the box of a captured var) */
internal var kotlin.jvm.internal.a0_2.b: Any?
    get() = (this as Any as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element
    set(value) { (this as Any as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = value }

/** BackgroundNode.shape */
@Suppress("EXPOSED_RECEIVER_TYPE")
internal val androidx.compose.foundation.BackgroundNode.s: androidx.compose.ui.graphics.Shape get() = this.shape

/** AnnotatedString.Range.item */
internal val androidx.compose.ui.text.AnnotatedString.Range<*>.a: Any? get() = item

/** A URL link's interaction listener */
internal fun androidx.compose.ui.text.LinkAnnotation.Url.a() = linkInteractionListener

/** A URL link's url */
internal val androidx.compose.ui.text.LinkAnnotation.Url.a: String get() = url

/** A clickable link's interaction listener */
internal fun androidx.compose.ui.text.LinkAnnotation.Clickable.a() = linkInteractionListener

/** UriHandler.openUri(uri) */
internal fun androidx.compose.ui.platform.UriHandler.a(uri: String) = openUri(uri)

/** A lookahead pass's layout delegate (the pass's outer LayoutNodeLayoutDelegate) */
internal val androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate.A: androidx.compose.ui.node.LayoutNodeLayoutDelegate
    get() = field("this$0")

/** forEachChildAlignmentLinesOwner(block) */
internal fun androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate.G(block: (androidx.compose.ui.node.AlignmentLinesOwner) -> Unit) =
    forEachChildAlignmentLinesOwner(block)

/** innerCoordinator */
internal fun androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate.D(): androidx.compose.ui.node.NodeCoordinator = innerCoordinator

/** previousPlaceOrder (private there) */
internal var androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate.i: Int
    get() = field("previousPlaceOrder")
    set(value) = setField("previousPlaceOrder", value)

/** placeOrder */
internal var androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate.j: Int
    get() = placeOrder
    set(value) { placeOrder = value }

/** measuredByParent, as R8's unboxed enum holds it (its ordinal plus one) */
internal var androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate.k: Int
    get() = measuredByParent.ordinal + 1
    set(value) { measuredByParent = androidx.compose.ui.node.LayoutNode.UsageByParent.entries[value - 1] }

/** markSubtreeAsNotPlaced() (private there) */
internal fun androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate.A0() {
    javaClass.getDeclaredMethod("markSubtreeAsNotPlaced").apply { isAccessible = true }.invoke(this)
}

/** nextChildLookaheadPlaceOrder (private there) */
internal var androidx.compose.ui.node.LayoutNodeLayoutDelegate.j: Int
    get() = field("nextChildLookaheadPlaceOrder")
    set(value) = setField("nextChildLookaheadPlaceOrder", value)

/** The delegate's layout node (private there) */
internal val androidx.compose.ui.node.LayoutNodeLayoutDelegate.a: androidx.compose.ui.node.LayoutNode get() = field("layoutNode")

/** lookaheadPassDelegate */
internal val androidx.compose.ui.node.LayoutNodeLayoutDelegate.s: androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate?
    get() = lookaheadPassDelegate

/** A layout node's children vector (_children) */
internal fun androidx.compose.ui.node.LayoutNode.v(): androidx.compose.runtime.collection.MutableVector<androidx.compose.ui.node.LayoutNode> = _children

/** A layout node's children */
internal fun androidx.compose.ui.node.LayoutNode.n(): List<androidx.compose.ui.node.LayoutNode> = children

/** layoutDelegate */
internal val androidx.compose.ui.node.LayoutNode.z: androidx.compose.ui.node.LayoutNodeLayoutDelegate get() = layoutDelegate

/** nodes */
internal val androidx.compose.ui.node.LayoutNode.y: androidx.compose.ui.node.NodeChain get() = nodes

/** NodeChain.innerCoordinator */
internal val androidx.compose.ui.node.NodeChain.c: androidx.compose.ui.node.NodeCoordinator get() = innerCoordinator

/** NodeCoordinator.lookaheadDelegate */
internal fun androidx.compose.ui.node.NodeCoordinator.U0(): androidx.compose.ui.node.LookaheadDelegate? = lookaheadDelegate

/** NodeCoordinator.lookaheadDelegate */
internal val androidx.compose.ui.node.NodeCoordinator.O: androidx.compose.ui.node.LookaheadDelegate? get() = lookaheadDelegate

/** drawContainedDrawModifiers(canvas, layer) (private there) */
internal fun androidx.compose.ui.node.NodeCoordinator.Q0(canvas: androidx.compose.ui.graphics.Canvas, layer: androidx.compose.ui.graphics.layer.GraphicsLayer?) {
    androidx.compose.ui.node.NodeCoordinator::class.java.declaredMethods.first { it.name == "drawContainedDrawModifiers" }
        .apply { isAccessible = true }.invoke(this, canvas, layer)
}

/** isPlacingForAlignment */
internal var androidx.compose.ui.node.LookaheadDelegate.j: Boolean
    get() = isPlacingForAlignment
    set(value) { isPlacingForAlignment = value }

/** measureResult */
internal fun androidx.compose.ui.node.LookaheadDelegate.F0(): androidx.compose.ui.layout.MeasureResult = measureResult

/** MeasureResult.placeChildren() */
internal fun androidx.compose.ui.layout.MeasureResult.d() = placeChildren()

/** MutableVector.size */
internal val androidx.compose.runtime.collection.MutableVector<*>.d: Int get() = size

/** MutableVector.content */
internal val androidx.compose.runtime.collection.MutableVector<*>.b: Array<*> get() = content

/** A measurable's parent data */
internal fun androidx.compose.ui.layout.Measurable.b(): Any? = parentData

/** Rect.translate(offset), the offset packed */
internal fun androidx.compose.ui.geometry.Rect.h(offset: Long): androidx.compose.ui.geometry.Rect =
    translate(androidx.compose.ui.geometry.Offset(offset))

/** LazyListState.scrollPosition */
internal val d0.h0_2.d: androidx.compose.foundation.lazy.LazyListScrollPosition
    get() = (this as Any as androidx.compose.foundation.lazy.LazyListState).scrollPosition

/** The scroll position's nearest range (private there) */
internal val androidx.compose.foundation.lazy.LazyListScrollPosition.e: State<IntRange>
    get() = field("nearestRangeState")

/** CertificatePinner.certificateChainCleaner */
internal val okhttp3.CertificatePinner.b: okhttp3.internal.tls.CertificateChainCleaner? get() = certificateChainCleaner

/** CertificateChainCleaner.clean(chain, hostname) */
internal fun okhttp3.internal.tls.CertificateChainCleaner.R(chain: List<*>, hostname: String): List<java.security.cert.Certificate> =
    @Suppress("UNCHECKED_CAST") clean(chain as List<java.security.cert.Certificate>, hostname)

/** Handshake.peerCertificates */
internal fun okhttp3.Handshake.a(): List<java.security.cert.Certificate> = peerCertificates

/** Address.url */
internal val okhttp3.Address.i: okhttp3.HttpUrl get() = url

/** HttpUrl.host */
internal val okhttp3.HttpUrl.d: String get() = host

/** A one-off plan's end date, as the plan sheet's date step keeps it while it sets the start date. */
internal val app.plan.NonRecurringPlanData.days: app.date.CustomDate get() = planEndDate

/** A custom plan's cycle length, as the plan sheet's custom step keeps it while it sets the start day. */
internal val app.plan.CustomDurationTypeData.durationType: String get() = planCycleDuration

/** The home's usage breakdown interval (its total usage's period), as ActionRunner kind 16 reads it. */
internal val homestate.HomeScreenState.selectedInterval: homestate.TotalUsage get() = totalUsage

/** The interval's id: the total usage's period id. */
internal val homestate.TotalUsage.id: Int get() = intervalId

/** The inline constraint set's scope (ConstraintSetForInlineDsl.scope), as ActionRunner kind 9 reads it. */
internal val k3.n_2.b: androidx.constraintlayout.compose.ConstraintLayoutScope get() = scope

/** The parent data the inline constraint set last applied (its private previousDatas, through the library's accessor). */
@Suppress("UNCHECKED_CAST")
internal val k3.n_2.h: MutableList<Any?> get() = k3.ConstraintSetNames.`access$getPreviousDatas$p`(this) as MutableList<Any?>

/** The scope's container for a reference (asCLContainer). */
internal fun androidx.constraintlayout.compose.ConstraintLayoutScope.a(reference: androidx.constraintlayout.compose.LayoutReference) =
    reference.asCLContainer()

/** The scope's root container object. */
internal val androidx.constraintlayout.compose.ConstraintLayoutScope.a get() = containerObject

/** A parent data's reference and its constrain block. */
@Suppress("EXPOSED_RECEIVER_TYPE")
internal val k3.j_2.b get() = ref
@Suppress("EXPOSED_RECEIVER_TYPE")
internal val k3.j_2.c get() = constrain

/** A layout reference's id. */
internal val androidx.constraintlayout.compose.LayoutReference.b get() = id
