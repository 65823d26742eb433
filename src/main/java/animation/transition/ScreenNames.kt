@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package animation.transition

import android.graphics.drawable.Drawable
import androidx.collection.MutableScatterSet
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import com.github.skydoves.colorpicker.compose.ColorPickerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import lm.AppDetails
import runtime.runComposable

/** Compose animation's EnterExitState, the phase of an AnimatedVisibility's content. */
typealias VisibilityPhase = androidx.compose.animation.EnterExitState

/** Compose animation's ExitTransition; its data (internal there) tells whether it holds the content. */
typealias ExitEffect = androidx.compose.animation.ExitTransition

/** Helpers of the screens' lowered bodies. */
object TransitionHelpers {
    /**
     * The title's font size ([size] sp, packed): a composable Typography getter as R8 left it, which opens its
     * replace group ([key]) for the caller to close.
     */
    @JvmStatic
    fun titleFontSize(typography: Any?, receiverName: String, composer: Composer, key: Int, size: Int): Long {
        checkNotNull(typography) { receiverName }
        composer.startReplaceGroup(key)
        return size.sp.packedValue
    }

    /** Remembers, in the current slot, a click that runs [action]. */
    @JvmStatic
    fun rememberCallback(action: Function0<*>, kind: Int, composer: Composer): () -> Unit {
        val click = { action(); Unit }
        composer.updateRememberedValue(click)
        return click
    }
}

/** The app's icon. */
val AppDetails.icon: Drawable? get() = appIcon

/** The app's label. */
val AppDetails.name: String get() = appName

/** The app's version name. */
val AppDetails.version: String get() = appVersion

/** Alignment.align on packed sizes, giving the packed offset. */
fun Alignment.align(size: Long, space: Long, layoutDirection: LayoutDirection): Long =
    align(IntSize(size), IntSize(space), layoutDirection).packedValue

/** The node's coroutine scope (Modifier.Node.coroutineScope). */
fun Modifier.Node.coroutineScope(): CoroutineScope = coroutineScope

/** ColorPickerController.selectByCoordinate(x, y, fromUser). */
fun ColorPickerController.panTo(x: Float, y: Float, fromUser: Boolean) = selectByCoordinate(x, y, fromUser)

/** The colour content is drawn in on the background (onBackground), packed. */
fun ColorScheme.contentColor(): Long = onBackground.value.toLong()

/** StateObjectImpl.isReadIn for a reader kind given as its Int (1 composition, 2 snapshot observer, 4 snapshot flow). */
fun StateObjectImpl.isReadIn(kind: Int): Boolean = isReadIn(ReaderKind(kind))

/** The Recomposer's state flow (private there). */
val Recomposer.stateFlow: MutableStateFlow<Recomposer.State> get() = _state

/** The Recomposer's snapshot invalidations (private there), the changed values waiting for a recomposition. */
@Suppress("UNCHECKED_CAST")
val Recomposer.pendingInvalidations: MutableScatterSet<Any?> get() = snapshotInvalidations as MutableScatterSet<Any?>

/** The observer's onChangedExecutor (private there), which runs its notifications. */
val SnapshotStateObserver.executor: (() -> Unit) -> Unit get() = onChangedExecutor

/** Whether the layout node is placed (LayoutNode.isPlaced), which a coordinator's drawing waits for. */
fun LayoutNode.isAttached(): Boolean = isPlaced

/** The coordinator's lastLayerDrawingWasSkipped (its setter private there). */
var NodeCoordinator.drawingSkipped: Boolean
    get() = lastLayerDrawingWasSkipped
    set(value) {
        lastLayerDrawingWasSkipped = value
    }

/** AbstractComposeView.Content with the caller's composer. */
fun AbstractComposeView.Content(composer: Composer, changed: Int) = runComposable(composer, changed) { Content() }

/** Which of R8's merged inclusion strategies this is: 8 for AnyOverlap, 0 for the others. */
val TextInclusionStrategy.kind: Int get() = if (this === TextInclusionStrategy.AnyOverlap) 8 else 0

/** Offset.x of an Offset. */
fun Offset.Companion.xOf(offset: Offset): Float = offset.x

/** Offset.y of an Offset. */
fun Offset.Companion.yOf(offset: Offset): Float = offset.y

/** TextDragObserver.onDrag of a packed offset. */
fun androidx.compose.foundation.text.TextDragObserver.onDrag(offset: Long) = onDrag(Offset(offset))

/** Material 3's Strings resource id. */
val androidx.compose.material3.internal.Strings.resId: Int get() = value

/** MutableIntState's intValue setter, as lowered code calls it. */
fun androidx.compose.runtime.MutableIntState.setIntValue(value: Int) {
    intValue = value
}

/** NodeCoordinator's shared graphics layer scope (private there). */
val androidx.compose.ui.node.NodeCoordinator.Companion.layerScope: androidx.compose.ui.graphics.ReusableGraphicsLayerScope
    get() = node.NodeCoordinatorNames.`access$getGraphicsLayerScope$cp`()

/** The rectangle's center. */
fun androidx.compose.ui.geometry.Rect.center(): Offset = center
