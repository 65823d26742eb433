/*
 * Provides one function object whose behaviour is chosen by an integer kind; each kind casts both
 * the stored context and the argument to the types it needs. The kinds cover clearing transfer
 * targets in a node tree, copying properties onto a graphics layer, drawing, recording reads,
 * finishing or cancelling pending work, collecting alignment lines, removing weakly held
 * connections, and building several debug strings. The helper methods invoke(PaintScope), deliver,
 * handleError and updateLayer branch on kind again, so the kind used in invoke decides which
 * helper branch runs. For example, kind 19 reaches the LayerSpec branch of updateLayer, kind 12
 * the DrawHook branch of the paint helper, and kind 27 or any unlisted kind the SuspendedCall
 * branch of handleError.
 */
package ui2

import android.os.CancellationSignal
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import async.SuspendedCall
import cache.DiskStore
import canvas.DrawHandler
import channels.SignalChannel
import collection.ObjectIntTable
import disposal.DisposeAction
import drawing.PaintScope
import effects.EffectScope
import elements.Element
import events.EventSink
import events.InputEvent
import geometry.PackedOffset
import gestures.PendingRequest
import graphics.LayerNode
import graphics.LayerProperties
import graphics.LayerScope
import graphics.Strategies
import layers.LayerSpec
import layout.AlignmentKey
import layout.SlotHandle
import layout.SlotRegistry
import nav.QueryParam
import nav.RouteRegistry
import nodes.LinesCalculator
import nodes.LinesOwner
import nodes.Traversal
import nodes.TraversalAction
import nodes.TreeNode
import platform.ConnectionTracker
import platform.DrawHook
import platform.EffectOwner
import platform.PendingSignal
import semantics.PropertyHolder
import semantics.PropertyReceiver
import semantics.PropertyWriter
import text.FontSetting
import text.TypefaceQuery
import text.TypefaceResolver
import textinput.ConnectionHolder
import transfer.TransferEvent
import transfer.TransferNode
import units.ScreenDensity
import v4.FailedState
import v4.FileStore
import vectors.GrowableArray
import zoom.PanController
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

class LambdaDispatcher(
    private val context: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * If a kind is paired with a context or argument of the wrong type, the casts below throw
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        val target = context
        when (kind) {
            0 -> {
                // Kinds 0 and 11 both go through deliver, which splits them again: kind 0 records
                // a read and kind 11 signals a channel.
                deliver(arg)
                return Unit
            }
            1 -> {
                val current = arg as TransferNode
                val node = current.node
                // A detached node stops the walk into its own subtree but lets the traversal move
                // on to other nodes.
                if (!node.isAttached) return TraversalAction.SkipSubtreeAndContinueTraversal
                val pending = current.currentTarget
                // When a target is pending, a fresh kind-1 dispatcher runs on it and, if that
                // returns ContinueTraversal, on all of its descendants, so the clearing below
                // reaches the whole subtree under the target.
                if (pending != null) {
                    val childNode = pending as TransferNode
                    val action = LambdaDispatcher(target as TransferEvent, 1)
                    if (action.invoke(childNode) == TraversalAction.ContinueTraversal) {
                        Traversal.visitDescendants(childNode, action)
                    }
                }
                // Clearing happens after the child walk, so the target reference is still
                // available while its subtree is visited.
                current.currentTarget = null
                current.lastEvent = null
                return TraversalAction.ContinueTraversal
            }
            2, 3, 19 -> {
                // Kinds 2, 3 and 19 all reach updateLayer; kind 19 lands in its LayerSpec branch.
                updateLayer(arg as LayerScope)
                return Unit
            }
            4, 12 -> {
                // Kind 4 draws through a DrawHandler; kind 12 falls to the DrawHook branch.
                invoke(arg as PaintScope)
                return Unit
            }
            5 -> {
                val event = arg as InputEvent
                target as EventSink
                // The event is recorded before the listener runs, and a null listener simply skips
                // notification.
                target.record(event)
                target.listener?.invoke(event)
                return Unit
            }
            6, 14, 20 -> {
                // The final else below also calls handleError, so kinds 6, 14 and 20 differ from
                // unlisted kinds only inside handleError.
                handleError(arg as Throwable?)
                return Unit
            }
            7 -> {
                val pointerInputChange = arg as Map.Entry<*, *>
                val id = pointerInputChange.key
                val handler = pointerInputChange.value as SlotHandle
                target as SlotRegistry
                // An entry whose key is missing, or sits at or past activeCount, is disposed and
                // yields true. For example, with activeCount 3 a key at index 5 is disposed, while
                // a key at index 1 returns false and is kept.
                val index = target.slotIndex.indexOf(id)
                if (index < 0 || index >= target.activeCount) {
                    handler.dispose()
                    return true
                }
                return false
            }
            8 -> {
                val owner = arg as LinesOwner
                // Only placed owners contribute lines; dirty lines trigger layoutChildren first so
                // the positions read below are current.
                if (owner.isPlaced()) {
                    if (owner.getLines().dirty) owner.layoutChildren()
                    val map = owner.getLines().positions
                    val calculator = target as LinesCalculator
                    for (entry in map.entries) {
                        LinesCalculator.addLine(
                            calculator,
                            entry.key as AlignmentKey,
                            (entry.value as Number).toInt(),
                            owner.getInnerCoordinator()
                        )
                    }
                    // The walk goes outward through wrappedBy from the owner's inner coordinator
                    // up to the calculator owner's own inner coordinator, adding each
                    // coordinator's lines at the position computed for it; a chain that never
                    // reaches that coordinator throws on the !! operator.
                    var child = owner.getInnerCoordinator().wrappedBy!!
                    while (child != calculator.owner.getInnerCoordinator()) {
                        for (key in calculator.linesFor(child).keys) {
                            LinesCalculator.addLine(calculator, key, calculator.positionFor(child, key), child)
                        }
                        child = child.wrappedBy!!
                    }
                }
                return Unit
            }
            9 -> {
                arg as Element
                target as GrowableArray
                // The element is appended and true is always returned.
                target.add(arg)
                return true
            }
            10 -> {
                arg as EffectScope
                target as EffectOwner
                // The effect scope is only type-checked; the result is a variant-6 DisposeAction
                // over the owner.
                return DisposeAction(target, 6)
            }
            11 -> {
                deliver(arg)
                return Unit
            }
            13 -> {
                val holder = arg as ConnectionHolder
                // The live connection is released and cleared before the tracker is touched, so a
                // second call does not release it again.
                val disposableHandle = holder.connection
                if (disposableHandle != null) {
                    holder.release(disposableHandle)
                    holder.connection = null
                }
                target as ConnectionTracker
                val scopeSet = target.connections
                val count = scopeSet.size
                // Finds the index of the weak reference whose referent equals the holder; cleared
                // references read as null and never match. An empty set returns -1 before
                // elements[0] would be read, and the search also gives -1 once all count slots
                // have been checked without a match.
                val index = run {
                    if (count <= 0) return@run -1
                    var i = 0
                    val elements = scopeSet.content
                    while ((elements[i] as WeakReference<*>?)?.get() != holder) {
                        if (++i >= count) return@run -1
                    }
                    i
                }
                if (index >= 0) scopeSet.removeAt(index)
                // onEmpty runs whenever the set ends up empty, even if this holder was never in
                // it.
                if (scopeSet.isEmpty()) target.onEmpty()
                return Unit
            }
            15 -> {
                PropertyWriter.write(arg as PropertyReceiver, (target as PropertyHolder).value)
                return Unit
            }
            16 -> {
                arg as TypefaceQuery
                target as TypefaceResolver
                // The query is resolved again with the same weight, style, synthesis and cache key
                // but a null first field, and the value of the result is returned.
                return target.resolve(TypefaceQuery(null, arg.weight, arg.style, arg.synthesis, arg.cacheKey)).value
            }
            17 -> {
                arg as FontSetting
                // Produces text such as 'wght' 400 from tag wght and setting 400.
                return "'${arg.getTag()}' ${arg.getSetting()}"
            }
            18 -> {
                arg as ScreenDensity
                target as TreeNode
                target.setDensity(arg)
                return Unit
            }
            21 -> {
                arg as String
                target as RouteRegistry
                // Returns true only when the name is absent from the fragment arguments, every
                // query parameter's argument names and the path argument names. For example, with
                // path names [id] and query names [q], "id" gives false and "x" gives true.
                val navGraphName = target.pathArgumentNames
                val focusedGraph = (target.queryParams.value as Map<*, *>).values
                val otherScreens = ArrayList<Any?>()
                for (item in focusedGraph) {
                    item as QueryParam
                    otherScreens.addAll(item.argumentNames)
                }
                val otherRouteNames = otherScreens + navGraphName
                return !((target.fragmentArguments.value as List<*>) + otherRouteNames)
                    .contains(arg)
            }
            22 -> {
                arg as IOException
                target as DiskStore
                // The IOException is not rethrown; it only marks the store as having errors.
                target.hasErrors = true
                return Unit
            }
            23 -> {
                val offset = arg as PackedOffset
                target as PanController
                // The packed offset is split into x and y before being passed to the pan
                // controller.
                target.moveTo(PackedOffset.getX(offset.packed), PackedOffset.getY(offset.packed), true)
                return Unit
            }
            24 -> {
                // Comparing by identity prints a placeholder for a collection that contains
                // itself, instead of calling toString on it again.
                return if (arg === (target as AbstractCollection<*>)) "(this Collection)" else arg.toString()
            }
            25 -> {
                arg as Map.Entry<*, *>
                target as AbstractMap<*, *>
                // The key and the value are checked separately, so a map that holds itself as a
                // value prints key=(this Map).
                return "${if (arg.key === target) "(this Map)" else arg.key.toString()}=${if (arg.value === target) "(this Map)" else arg.value.toString()}"
            }
            26 -> {
                arg as KTypeProjection
                target as kotlin.jvm.internal.d0_2
                val variance = arg.variance
                // A null variance marks a star projection and prints *. Otherwise the type text is
                // printed bare for INVARIANT, with an in prefix for IN, and with an out prefix for
                // OUT.
                return if (variance == null) "*" else {
                    val type = arg.type
                    val text = (type as? kotlin.jvm.internal.d0_2)?.c(true) ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> text
                        KVariance.IN -> "in $text"
                        KVariance.OUT -> "out $text"
                    }
                }
            }
            28 -> {
                target as CharSequence
                // IntRange is inclusive at both ends, so "hello" with 1..3 gives "ell".
                return target.substring(arg as IntRange)
            }
            else -> {
                // Kind 27 and any kind above 28 end up here and resume the SuspendedCall with
                // success.
                handleError(arg as Throwable?)
                return Unit
            }
        }
    }

    /**
     * Reached only from kinds 4 and 12; kind 12 uses the else branch.
     */
    fun invoke(scope: PaintScope) {
        when (kind) {
            4 -> (context as DrawHandler).onDraw(scope)
            else -> {
                val hook = context as DrawHook
                val surface = scope.getContext().getSurface()
                // When drawBlock is null, nothing is drawn.
                hook.drawBlock?.invoke(surface, scope.getContext().layer)
            }
        }
    }

    fun deliver(arg: Any?) {
        when (kind) {
            0 -> {
                val observer = context as ReadObserver
                // Reads are dropped while the observer is paused. Otherwise they are recorded
                // under the observer's lock, and the !! operators require an active scope.
                if (!observer.paused) {
                    synchronized(observer.lock) {
                        val scopeMap = observer.currentMap!!
                        val owner = scopeMap.currentScope!!
                        val config = scopeMap.currentToken
                        var callback = scopeMap.currentReads
                        // The per-scope read table is created lazily on the first read and
                        // registered for the owner, so later reads in the same scope reuse it.
                        if (callback == null) {
                            callback = ObjectIntTable()
                            scopeMap.currentReads = callback
                            scopeMap.readsByScope.put(owner, callback)
                        }
                        scopeMap.recordRead(arg, config, owner, callback)
                    }
                }
            }
            else -> {
                // Only the first delivery is forwarded to the channel.
                if (PendingSignal.sent.compareAndSet(false, true)) {
                    // The sent flag lives on PendingSignal rather than on this instance, so while
                    // it stays true, deliveries from every kind-11 dispatcher are dropped;
                    // compareAndSet lets only one racing caller through.
                    val channel = context as SignalChannel
                    channel.offer(Unit)
                }
            }
        }
    }

    fun handleError(error: Throwable?) {
        when (kind) {
            6 -> {
                val request = context as PendingRequest
                val continuation = request.continuation
                // The pending continuation is cancelled with the error, which may be null, and
                // then cleared so a later call cannot cancel it again.
                continuation?.cancelWith(error)
                request.continuation = null
            }
            14 -> {
                // A null error counts as normal completion and leaves the signal alone.
                if (error != null) (context as CancellationSignal).cancel()
            }
            20 -> {
                if (error != null) {
                    (context as FileStore).state.update(FailedState(error))
                }
                // The store's file path is removed from the shared active set under its lock on
                // success as well as on failure.
                val store = context as FileStore
                synchronized(FileStore.activeFilesLock) {
                    FileStore.activeFiles.remove(store.getStoreFile().absolutePath)
                }
            }
            else -> {
                val continuation = context as SuspendedCall
                // Any error is ignored here; the continuation always resumes with success.
                continuation.resumeWith(Result.success(Unit))
            }
        }
    }

    fun updateLayer(scope: LayerScope) {
        when (kind) {
            2 -> {
                val graphicsLayerScope = context as ShadowGraphicsLayerElement
                val elevation = graphicsLayerScope.c
                val u = scope as LayerProperties
                // The value read into elevation is scaled by the layer density, so 4 at density
                // 2.5 becomes a shadow elevation of 10.
                u.setShadowElevation(u.graphicsDensity.getDensity() * elevation)
                u.setShape(graphicsLayerScope.d)
                u.setClip(graphicsLayerScope.e)
                u.setAmbientShadowColor(graphicsLayerScope.f)
                u.setSpotShadowColor(graphicsLayerScope.g)
            }
            3 -> {
                val node = context as LayerNode
                // Kind 3 copies every layer property from the node, so the layer always ends up
                // matching the node.
                val scaleX = node.scaleX
                val u = scope as LayerProperties
                u.setScaleX(scaleX)
                u.setScaleY(node.scaleY)
                u.setAlpha(node.alpha)
                u.setTranslationX(node.translationX)
                u.setTranslationY(node.translationY)
                u.setShadowElevation(node.shadowElevation)
                u.setRotationX(node.rotationX)
                u.setRotationY(node.rotationY)
                u.setRotationZ(node.rotationZ)
                val distance = node.cameraDistance
                // Camera distance and compositing strategy are assigned directly rather than
                // through setters, so their dirty flags are set here, and only when the value
                // really changes.
                if (u.cameraDistance != distance) {
                    u.dirtyFlags = u.dirtyFlags or 0x800
                    u.cameraDistance = distance
                }
                u.setTransformOrigin(node.transformOrigin)
                u.setShape(node.shape)
                u.setClip(node.clip)
                u.setRenderEffect(node.renderEffect)
                u.setAmbientShadowColor(node.ambientShadowColor)
                u.setSpotShadowColor(node.spotShadowColor)
                val strategy = node.compositingStrategy
                if (!Strategies.areEqual(u.compositingStrategy, strategy)) {
                    u.dirtyFlags = u.dirtyFlags or 0x8000
                    u.compositingStrategy = strategy
                }
            }
            else -> {
                // Only values that are set (not NaN) are applied; missing pivots default to the center.
                val layerBlock = context as LayerSpec
                // pivotX 0.25 with pivotY NaN passes 0.25 and 0.5, so a single pivot still sets
                // both coordinates of the origin.
                if (!layerBlock.pivotX.isNaN() || !layerBlock.pivotY.isNaN()) {
                    val origin = androidx.compose.ui.graphics.a_2.k(
                        if (layerBlock.pivotX.isNaN()) 0.5f else layerBlock.pivotX,
                        if (layerBlock.pivotY.isNaN()) 0.5f else layerBlock.pivotY
                    )
                    (scope as LayerProperties).setTransformOrigin(origin)
                }
                // A NaN property is skipped entirely, so whatever value the layer already held
                // stays in place.
                if (!layerBlock.rotationX.isNaN()) {
                    (scope as LayerProperties).setRotationX(layerBlock.rotationX)
                }
                if (!layerBlock.rotationY.isNaN()) {
                    (scope as LayerProperties).setRotationY(layerBlock.rotationY)
                }
                if (!layerBlock.rotationZ.isNaN()) {
                    (scope as LayerProperties).setRotationZ(layerBlock.rotationZ)
                }
                if (!layerBlock.translationX.isNaN()) {
                    (scope as LayerProperties).setTranslationX(layerBlock.translationX)
                }
                if (!layerBlock.translationY.isNaN()) {
                    (scope as LayerProperties).setTranslationY(layerBlock.translationY)
                }
                if (!layerBlock.elevation.isNaN()) {
                    (scope as LayerProperties).setShadowElevation(layerBlock.elevation)
                }
                // If only one scale is set, the other is reset to 1; scaleX 2 with scaleY NaN
                // gives 2 and 1.
                if (!layerBlock.scaleX.isNaN() || !layerBlock.scaleY.isNaN()) {
                    val u = scope as LayerProperties
                    u.setScaleX(if (layerBlock.scaleX.isNaN()) 1f else layerBlock.scaleX)
                    u.setScaleY(if (layerBlock.scaleY.isNaN()) 1f else layerBlock.scaleY)
                }
                if (!layerBlock.alpha.isNaN()) {
                    (scope as LayerProperties).setAlpha(layerBlock.alpha)
                }
            }
        }
    }
}
