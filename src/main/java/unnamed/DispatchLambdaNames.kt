@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

// Library members under the short names R8 gave them, as DispatchLambda's library kinds read them.

@Suppress("UNCHECKED_CAST")
private fun <T> Any.declaredField(type: Class<*>, name: String): T =
    type.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

/** LazyGridState.scrollPosition (private there) */
internal val androidx.compose.foundation.lazy.grid.LazyGridState.b: androidx.compose.foundation.lazy.grid.LazyGridScrollPosition
    get() = declaredField(androidx.compose.foundation.lazy.grid.LazyGridState::class.java, "scrollPosition")

/** LazyGridScrollPosition.nearestRangeState */
internal val androidx.compose.foundation.lazy.grid.LazyGridScrollPosition.e: State<IntRange> get() = nearestRangeState

/** PagerState.scrollPosition (private there) */
internal val androidx.compose.foundation.pager.PagerState.c: androidx.compose.foundation.pager.PagerScrollPosition
    get() = declaredField(androidx.compose.foundation.pager.PagerState::class.java, "scrollPosition")

/** PagerScrollPosition.nearestRangeState */
internal val androidx.compose.foundation.pager.PagerScrollPosition.f: State<IntRange> get() = nearestRangeState

/** LayoutCoordinates.isAttached */
internal fun androidx.compose.ui.layout.LayoutCoordinates.h(): Boolean = isAttached

/** LayoutCoordinates.size, packed */
internal fun androidx.compose.ui.layout.LayoutCoordinates.i(): Long = size.packedValue

/** TextFieldValue.composition */
internal val androidx.compose.ui.text.input.TextFieldValue.c: androidx.compose.ui.text.TextRange? get() = composition

/** TextLinkScope.initialText */
internal val androidx.compose.foundation.text.TextLinkScope.a: AnnotatedString get() = initialText

/** TextLinkScope.text */
internal var androidx.compose.foundation.text.TextLinkScope.c: AnnotatedString?
    get() = text
    set(value) { text = value!! }

/** TextLinkScope.annotators (private there) */
internal val androidx.compose.foundation.text.TextLinkScope.d: List<Any?>
    get() = declaredField(androidx.compose.foundation.text.TextLinkScope::class.java, "annotators")

/** AnnotatedString.Builder.append(text) */
internal fun AnnotatedString.Builder.c(text: AnnotatedString) = append(text)

/** AnnotatedString.Builder.toAnnotatedString() */
internal fun AnnotatedString.Builder.g(): AnnotatedString = toAnnotatedString()

/** AnnotatedString.text */
internal val AnnotatedString.b: String get() = text

/** LegacyTextFieldState.onImeActionPerformed */
internal val androidx.compose.foundation.text.LegacyTextFieldState.u: (androidx.compose.ui.text.input.ImeAction) -> Unit
    get() = onImeActionPerformed

/** ImeOptions.imeAction's value */
internal val androidx.compose.ui.text.input.ImeOptions.e: Int get() = imeAction.value

/** LegacyTextFieldState.textDelegate */
internal val androidx.compose.foundation.text.LegacyTextFieldState.a: androidx.compose.foundation.text.TextDelegate get() = textDelegate

/** LegacyTextFieldState.layoutResult */
internal fun androidx.compose.foundation.text.LegacyTextFieldState.d(): androidx.compose.foundation.text.TextLayoutResultProxy? = layoutResult

/** TextDelegate.text */
internal val androidx.compose.foundation.text.TextDelegate.a: AnnotatedString get() = text

/** TextLayoutResultProxy.translateDecorationToInnerCoordinates(offset), packed */
internal fun androidx.compose.foundation.text.TextLayoutResultProxy.d(offset: Long): Long =
    translateDecorationToInnerCoordinates(androidx.compose.ui.geometry.Offset(offset)).packedValue

/** TextLayoutResultProxy.value */
internal val androidx.compose.foundation.text.TextLayoutResultProxy.a: androidx.compose.ui.text.TextLayoutResult get() = value

/** TextLayoutResult.getLineForOffset(offset) */
internal fun androidx.compose.ui.text.TextLayoutResult.e(offset: Int): Int = getLineForOffset(offset)

/** TextLayoutResult.getLineLeft(line) */
internal fun androidx.compose.ui.text.TextLayoutResult.f(line: Int): Float = getLineLeft(line)

/** TextLayoutResult.getLineRight(line) */
internal fun androidx.compose.ui.text.TextLayoutResult.g(line: Int): Float = getLineRight(line)

/** TextLayoutResult.multiParagraph */
internal val androidx.compose.ui.text.TextLayoutResult.b: androidx.compose.ui.text.MultiParagraph get() = multiParagraph

/** MultiParagraph.getLineTop(line) */
internal fun androidx.compose.ui.text.MultiParagraph.d(line: Int): Float = getLineTop(line)

/** MultiParagraph.getLineBottom(line) */
internal fun androidx.compose.ui.text.MultiParagraph.b(line: Int): Float = getLineBottom(line)

/** TextFieldSelectionManager.currentDragPosition */
internal fun androidx.compose.foundation.text.selection.TextFieldSelectionManager.i(): r1.c_2? =
    currentDragPosition?.let { r1.c_2(it.packedValue) }

/** TextFieldSelectionManager.state */
internal val androidx.compose.foundation.text.selection.TextFieldSelectionManager.d: androidx.compose.foundation.text.LegacyTextFieldState?
    get() = state

/** TextFieldSelectionManager.draggingHandle's state (private there) */
internal val androidx.compose.foundation.text.selection.TextFieldSelectionManager.p: State<Any?>
    get() = declaredField(androidx.compose.foundation.text.selection.TextFieldSelectionManager::class.java, "draggingHandle\$delegate")

/** TextFieldSelectionManager.value */
internal fun androidx.compose.foundation.text.selection.TextFieldSelectionManager.l(): androidx.compose.ui.text.input.TextFieldValue = value

/** TextFieldSelectionManager.offsetMapping */
internal val androidx.compose.foundation.text.selection.TextFieldSelectionManager.b: androidx.compose.ui.text.input.OffsetMapping
    get() = offsetMapping

/** OffsetMapping.originalToTransformed(offset) */
internal fun androidx.compose.ui.text.input.OffsetMapping.b(offset: Int): Int = originalToTransformed(offset)

/** ScatterSet.metadata */
internal val androidx.collection.ScatterSet<*>.a: LongArray get() = metadata

/** ScatterSet.elements */
internal val androidx.collection.ScatterSet<*>.b: Array<Any?> get() = elements

/** CompositionImpl.recordWriteOf(value) */
internal fun androidx.compose.runtime.CompositionImpl.A(value: Any?) = recordWriteOf(value!!)

/** CacheDrawModifierNodeImpl.block */
internal val androidx.compose.ui.draw.CacheDrawModifierNodeImpl.r: (androidx.compose.ui.draw.CacheDrawScope) -> androidx.compose.ui.draw.DrawResult
    get() = block

/** FocusTargetNode.fetchFocusProperties() */
internal fun androidx.compose.ui.focus.FocusTargetNode.O0(): androidx.compose.ui.focus.FocusProperties = fetchFocusProperties()

/** NodeChain.head */
internal val androidx.compose.ui.node.NodeChain.e: Modifier.Node get() = head

/** NodeChain.tail */
internal val androidx.compose.ui.node.NodeChain.d: Modifier.Node get() = tail

/** Modifier.Node.kindSet */
internal val Modifier.Node.d: Int get() = kindSet

/** Modifier.Node.aggregateChildKindSet */
internal val Modifier.Node.f: Int get() = aggregateChildKindSet

/** Modifier.Node.parent */
internal val Modifier.Node.g: Modifier.Node? get() = parent

/** Modifier.Node.child */
internal val Modifier.Node.h: Modifier.Node? get() = child

/** DelegatingNode.delegate */
internal val androidx.compose.ui.node.DelegatingNode.q: Modifier.Node? get() = delegate

/** SemanticsModifierNode.shouldClearDescendantSemantics */
internal fun androidx.compose.ui.node.SemanticsModifierNode.y(): Boolean = shouldClearDescendantSemantics

/** SemanticsModifierNode.shouldMergeDescendantSemantics */
internal fun androidx.compose.ui.node.SemanticsModifierNode.B0(): Boolean = shouldMergeDescendantSemantics

/** SemanticsModifierNode.applySemantics() on the configuration */
internal fun androidx.compose.ui.node.SemanticsModifierNode.j(config: androidx.compose.ui.semantics.SemanticsConfiguration) =
    config.applySemantics()

/** SemanticsConfiguration.isClearingSemantics */
internal var androidx.compose.ui.semantics.SemanticsConfiguration.d: Boolean
    get() = isClearingSemantics
    set(value) { isClearingSemantics = value }

/** SemanticsConfiguration.isMergingSemanticsOfDescendants */
internal var androidx.compose.ui.semantics.SemanticsConfiguration.c: Boolean
    get() = isMergingSemanticsOfDescendants
    set(value) { isMergingSemanticsOfDescendants = value }

/** LayoutNodeLayoutDelegate.outerCoordinator */
internal fun androidx.compose.ui.node.LayoutNodeLayoutDelegate.a(): androidx.compose.ui.node.NodeCoordinator = outerCoordinator

/** NodeCoordinator.wrappedBy */
internal val androidx.compose.ui.node.NodeCoordinator.q: androidx.compose.ui.node.NodeCoordinator? get() = wrappedBy

/** The coordinator's placementScope */
internal val androidx.compose.ui.node.NodeCoordinator.k: androidx.compose.ui.layout.Placeable.PlacementScope get() = placementScope

/** PlaceableResult.result */
internal val androidx.compose.ui.node.PlaceableResult.b: androidx.compose.ui.layout.MeasureResult get() = this.result

/** MeasureResult.rulers */
internal fun androidx.compose.ui.layout.MeasureResult.e(): ((androidx.compose.ui.layout.RulerScope) -> Unit)? = this.rulers

/** AndroidComposeView's super.dispatchKeyEvent(event) (the library's accessor) */
internal fun androidx.compose.ui.platform.AndroidComposeView.Companion.d(
    view: androidx.compose.ui.platform.AndroidComposeView, event: android.view.KeyEvent,
): Boolean = androidx.compose.ui.platform.AndroidComposeView::class.java.declaredMethods
    .first { it.name.startsWith("access\$dispatchKeyEvent\$s") }.invoke(null, view, event) as Boolean

/** MutableIntState.intValue = value */
internal fun androidx.compose.runtime.MutableIntState.k(value: Int) { intValue = value }

/** DialogNavigator.popBackStack(entry, savedState) */
internal fun androidx.navigation.compose.DialogNavigator.e(entry: m5.l_2, savedState: Boolean) =
    popBackStack(entry as androidx.navigation.NavBackStackEntry, savedState)

/** The wheel time picker's selection (TimePicker.uiState) */
internal val app.viewmodel.TimePicker.selection: app.viewmodel.TimePicker.SelectionData get() = uiState

/** MeasurePassDelegate.placeOuterCoordinatorLayerBlock (private there) */
internal val androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate.D:
    ((androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit)?
    get() = declaredField(androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate::class.java, "placeOuterCoordinatorLayerBlock")

/** MeasurePassDelegate.placeOuterCoordinatorLayer (private there) */
internal val androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate.E: androidx.compose.ui.graphics.layer.GraphicsLayer?
    get() = declaredField(androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate::class.java, "placeOuterCoordinatorLayer")

/** MeasurePassDelegate.placeOuterCoordinatorPosition (private there), packed */
internal val androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate.F: Long
    get() = declaredField(androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate::class.java, "placeOuterCoordinatorPosition")

/** MeasurePassDelegate.placeOuterCoordinatorZIndex (private there) */
internal val androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate.G: Float
    get() = declaredField(androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate::class.java, "placeOuterCoordinatorZIndex")

private val placeable = androidx.compose.ui.layout.Placeable::class.java

/** Placeable.apparentToRealOffset (protected there: the library's accessor), packed */
internal val androidx.compose.ui.layout.Placeable.g: Long
    get() = placeable.getMethod("access\$getApparentToRealOffset-nOcc-ac", placeable).invoke(null, this) as Long

/** Placeable.placeAt(position, zIndex, layer) (protected there: the library's accessor) */
internal fun androidx.compose.ui.layout.Placeable.i1(position: Long, zIndex: Float, layer: androidx.compose.ui.graphics.layer.GraphicsLayer) {
    placeable.getMethod("access\$placeAt-f8xVGno", placeable, Long::class.javaPrimitiveType, Float::class.javaPrimitiveType,
        androidx.compose.ui.graphics.layer.GraphicsLayer::class.java).invoke(null, this, position, zIndex, layer)
}

/** Placeable.placeAt(position, zIndex, layerBlock) (protected there: the library's accessor) */
internal fun androidx.compose.ui.layout.Placeable.p0(position: Long, zIndex: Float, layerBlock: ((androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit)?) {
    placeable.getMethod("access\$placeAt-f8xVGno", placeable, Long::class.javaPrimitiveType, Float::class.javaPrimitiveType,
        Function1::class.java).invoke(null, this, position, zIndex, layerBlock)
}

/** ScrollObservationScope.semanticsNodeId */
internal val androidx.compose.ui.platform.ScrollObservationScope.b: Int get() = semanticsNodeId

/** ScrollObservationScope.oldXValue */
internal var androidx.compose.ui.platform.ScrollObservationScope.d: Float?
    get() = oldXValue
    set(value) { oldXValue = value }

/** ScrollObservationScope.oldYValue */
internal var androidx.compose.ui.platform.ScrollObservationScope.f: Float?
    get() = oldYValue
    set(value) { oldYValue = value }

/** ScrollObservationScope.horizontalScrollAxisRange */
internal val androidx.compose.ui.platform.ScrollObservationScope.g: androidx.compose.ui.semantics.ScrollAxisRange?
    get() = horizontalScrollAxisRange

/** ScrollObservationScope.verticalScrollAxisRange */
internal val androidx.compose.ui.platform.ScrollObservationScope.h: androidx.compose.ui.semantics.ScrollAxisRange?
    get() = verticalScrollAxisRange

/** ScrollAxisRange.value */
internal val androidx.compose.ui.semantics.ScrollAxisRange.a: () -> Float get() = value

/** semanticsNodeIdToAccessibilityVirtualNodeId(id) (private there: the library's accessor) */
internal fun androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat.E(id: Int): Int =
    semanticsNodeIdToAccessibilityVirtualNodeId(id)

/** currentSemanticsNodes (private there: the library's accessor) */
internal fun androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat.t():
    androidx.collection.IntObjectMap<androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds> = currentSemanticsNodes

/** focusedVirtualViewId (private there) */
internal val androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat.n: Int
    get() = declaredField(androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat::class.java, "focusedVirtualViewId")

/** currentlyFocusedANI (private there) */
internal val androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat.o:
    androidx.core.view.accessibility.AccessibilityNodeInfoCompat?
    get() = declaredField(androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat::class.java, "currentlyFocusedANI")

/** boundsInScreen(node) (private there: the library's accessor) */
internal fun androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat.k(
    node: androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds,
): android.graphics.Rect = boundsInScreen(node)

/** The delegate's view */
internal val androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat.d: androidx.compose.ui.platform.AndroidComposeView
    get() = view

/** pendingHorizontalScrollEvents (private there) */
internal val androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat.q:
    androidx.collection.MutableIntObjectMap<androidx.compose.ui.semantics.ScrollAxisRange>
    get() = declaredField(androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat::class.java, "pendingHorizontalScrollEvents")

/** pendingVerticalScrollEvents (private there) */
internal val androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat.r:
    androidx.collection.MutableIntObjectMap<androidx.compose.ui.semantics.ScrollAxisRange>
    get() = declaredField(androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat::class.java, "pendingVerticalScrollEvents")

/** notifySubtreeAccessibilityStateChangedIfNeeded(node) (private there: the library's accessor) */
internal fun androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat.A(node: androidx.compose.ui.node.LayoutNode) =
    notifySubtreeAccessibilityStateChangedIfNeeded(node)

/** AccessibilityNodeInfoCompat's platform node (unwrap()) */
internal val androidx.core.view.accessibility.AccessibilityNodeInfoCompat.a: android.view.accessibility.AccessibilityNodeInfo get() = unwrap()

/** IntObjectMap.get(key) */
internal fun <V> androidx.collection.IntObjectMap<V>.g(key: Int): V? = get(key)

/** MutableIntObjectMap.set(key, value) */
internal fun <V> androidx.collection.MutableIntObjectMap<V>.k(key: Int, value: V) = set(key, value)

/** SemanticsNodeWithAdjustedBounds.semanticsNode */
internal val androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds.a: androidx.compose.ui.semantics.SemanticsNode get() = semanticsNode

/** SemanticsNode.layoutNode */
internal val androidx.compose.ui.semantics.SemanticsNode.c: androidx.compose.ui.node.LayoutNode get() = layoutNode

/** SerialDescriptor.elementsCount */
internal fun kotlinx.serialization.descriptors.SerialDescriptor.d(): Int = elementsCount

/** SerialDescriptor.getElementName(index) */
internal fun kotlinx.serialization.descriptors.SerialDescriptor.e(index: Int): String = getElementName(index)

/** SerialDescriptor.getElementAnnotations(index) */
internal fun kotlinx.serialization.descriptors.SerialDescriptor.f(index: Int): List<Annotation> = getElementAnnotations(index)

/** The serializer cache's compute function (ClassValueCache.compute) */
@Suppress("UNCHECKED_CAST")
internal val kotlinx.serialization.internal.SerializerCache<*>.b: (kotlin.reflect.KClass<*>) -> kotlinx.serialization.KSerializer<*>?
    get() = javaClass.getMethod("getCompute").apply { isAccessible = true }.invoke(this) as (kotlin.reflect.KClass<*>) -> kotlinx.serialization.KSerializer<*>?

/** EnumSerializer.values (private there) */
internal val kotlinx.serialization.KSerializer<*>.c: Array<*>
    get() = declaredField(kotlinx.serialization.internal.EnumSerializer::class.java, "values")

/** EnumSerializer.overriddenDescriptor (private there) */
internal val kotlinx.serialization.KSerializer<*>.d: kotlinx.serialization.descriptors.SerialDescriptor?
    get() = declaredField(kotlinx.serialization.internal.EnumSerializer::class.java, "overriddenDescriptor")

/** EnumDescriptor.addElement(name, isOptional) */
internal fun kotlinx.serialization.internal.EnumDescriptor.j(name: String, isOptional: Boolean) = addElement(name, isOptional)

/** WindowInfoTrackerImpl.windowBackend (private there) */
internal val androidx.window.layout.WindowInfoTrackerImpl.b: androidx.window.layout.WindowBackend
    get() = declaredField(androidx.window.layout.WindowInfoTrackerImpl::class.java, "windowBackend")

/** WindowBackend.unregisterLayoutChangeCallback(callback) */
@Suppress("UNCHECKED_CAST")
internal fun androidx.window.layout.WindowBackend.b(callback: androidx.core.util.Consumer<*>) =
    unregisterLayoutChangeCallback(callback as androidx.core.util.Consumer<androidx.window.layout.WindowLayoutInfo>)

/**
 * Placeable.PlacementScope.handleMotionFrameOfReferencePlacement(placeable) (private there: the library's accessor),
 * which R8 made static on the scope (g2.b1_2.c(scope, placeable)).
 */
internal fun androidx.compose.ui.layout.Placeable.PlacementScope.c(placeable: androidx.compose.ui.layout.Placeable) {
    androidx.compose.ui.layout.Placeable.PlacementScope::class.java.getMethod(
        "access\$handleMotionFrameOfReferencePlacement",
        androidx.compose.ui.layout.Placeable.PlacementScope::class.java, androidx.compose.ui.layout.Placeable::class.java,
    ).invoke(null, this, placeable)
}
