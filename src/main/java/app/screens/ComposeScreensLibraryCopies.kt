// Library code that R8 copied into ComposeScreens.kt, moved here unchanged because it reads what the served
// libraries lack or keep out of reach (README, "Left out of the build", names the library function each copies).
// This file is not built; ComposeScreens.kt keeps every app function.
package app.screens

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.util.Log
import animation.AnimatedContentDefaultKey
import animation.AnimatedContentDefaultSpec
import animation.AnimatedContentScopeImpl
import animation.ContentItem
import animation.ContentMeasurePolicy
import animation.ContentTransform
import animation.RestartLambda
import animation.SizeModifier
import animation.SizeTransformImpl
import animation.TransitionContentRestart
import animation.TransitionDefaultKey
import animation.TransitionDefaultSpec
import base.Widgets
import client.Connection
import collection.ObjectScatterMap
import common.ComposeKit
import concurrent.FutureBase
import concurrent.ListenerNode
import concurrent.WaiterNode
import emoji.FontEmojiConfig
import emoji.FontLoader
import emoji.MetadataReader
import emojimeta.MetadataList
import geometry.Offsets
import gestures.MutatePriority
import gestures.SelectionDragHandler
import helpers.Helpers
import java.io.IOException
import java.net.URI
import java.nio.Buffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.SortedSet
import java.util.concurrent.CancellationException
import lambdas.ComposableLambdas
import node.NodeSetters
import ordering.NaturalOrdering
import ordering.SortedBase
import ordering.SortedIterable
import platform.PlatformLocals
import platform.ViewConfiguration
import pointer.PointerEvent
import pointer.PointerEventPass
import pointer.PointerInputChange
import pointer.PointerInputs
import pointer.PointerScope
import pointer.PointerScopeImpl
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerKeys
import runtime.MutableState
import runtime.StructuralEqualityPolicy
import scroll.AnimateScrollBlock
import scroll.DragGestures
import scroll.ScrollByBlock
import scroll.ScrollableState
import segments.SegmentFinder
import selection.ClickCounter
import selection.MouseSelectionObserver
import selection.SelectionAdjustments
import selection.TapGestureBlock
import shared.SharedBuilder
import snapshot.SnapshotList
import snapshot.SnapshotListIterator
import support.SupportKit
import text.DragHandler
import text.TextDragObserver
import textstyle.ProviderQueries
import transition.AnimationSpec
import transition.Transition
import transition.Transitions
import transition.VectorConverters
import ui.Alignment
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierMaterializer
import unnamed.NodeHelpers
import views.DataView
import views.Target
import net.ConnectOptions

abstract class ComposeScreens : SegmentFinder {

    companion object {
        /**
         * Finds the emoji metadata inside an OpenType font image and returns it as a MetadataList.
         * Throws IOException when the file lists more than 100 tables, has no "meta" table, or the
         * "meta" table holds no emoji data map.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): MetadataList {
            // The work is done on a duplicate, which shares the bytes but has its own position and
            // byte order. The caller's buffer keeps its position, and the little-endian switch
            // further down never reaches it.
            val duplicate = buffer.duplicate()
            var groupIndex = 0
            val reader = MetadataReader(0, duplicate)
            // These 4 bytes are the font version, which is not needed here. The next field is the
            // unsigned 16-bit table count.
            reader.skip(4)
            val data = reader.buffer
            // The count is masked to read as unsigned, so a stored 0xFFFF becomes 65535 rather
            // than -1 and the 100-table limit still applies to it.
            val tableCount = data.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            // These 6 bytes are the search-range fields, which are skipped so that the reader
            // lands on the first 16-byte table record.
            reader.skip(6)
            var tableIndex = 0
            var metaOffset: Long
            while (true) {
                if (tableIndex >= tableCount) {
                    metaOffset = -1L
                    break
                }
                // Each table record is a tag, a skipped checksum, an unsigned 32-bit offset from
                // the start of the file, and a skipped length.
                val tag = data.int
                reader.skip(4)
                metaOffset = data.int.toLong() and 0xffffffffL
                reader.skip(4)
                // "meta" table tag
                if (1835365473 == tag) {
                    break
                }
                tableIndex++
            }
            if (metaOffset != -1L) {
                // The skip is relative, because the reader is still sitting just past the last
                // table record it read. The difference moves it to the absolute offset of the
                // "meta" table.
                reader.skip((metaOffset - data.position()).toInt())
                // This passes over the first 12 bytes of the "meta" header. The unsigned count of
                // data maps comes next.
                reader.skip(12)
                val groupCount = data.int.toLong() and 0xffffffffL
                while (groupIndex < groupCount) {
                    // Each data map entry is a tag, an offset that is relative to the start of the
                    // "meta" table, and a length that is read and thrown away.
                    val tag = data.int
                    val dataOffset = data.int.toLong() and 0xffffffffL
                    data.int
                    // "Emji" or "emji" metadata tags
                    if (1164798569 != tag && 1701669481 != tag) {
                        groupIndex++
                        continue
                    }
                    (duplicate as Buffer).position((dataOffset + metaOffset).toInt())
                    val list = MetadataList()
                    // The emoji metadata is little-endian, unlike the big-endian font tables
                    // around it. Its first int is the distance from the data start to the root, so
                    // the root sits at position + rootOffset.
                    duplicate.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = duplicate.getInt(duplicate.position())
                    list.init(duplicate.position() + rootOffset, duplicate)
                    return list
                }
            }
            // Also reached when the "meta" table was found but none of its data maps carries an
            // emoji tag.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        suspend fun awaitAllReleased(scope: PointerScope): Any? {
            var current: PointerScope = scope
            var event: Any? = (current as PointerScopeImpl).awaitPointerEvent(PointerEventPass.Main)
            while (true) {
                val pointerEvent = event as PointerEvent
                val changes = pointerEvent.changes
                val size = changes.size
                var index = 0
                while (true) {
                    if (index >= size) {
                        return pointerEvent
                    }
                    if (!Helpers.isReleased(changes[index] as PointerInputChange)) {
                        val impl = current as PointerScopeImpl
                        current = impl
                        event = impl.awaitPointerEvent(PointerEventPass.Main)
                        break
                    }
                    index++
                }
            }
        }

        @JvmStatic
        suspend fun awaitFirstPress(scope: PointerScope): Any? {
            var event: Any? = scope.awaitPointerEvent()
            while (true) {
                val pointerEvent = event as PointerEvent
                if ((pointerEvent.type and 0x42) != 0) {
                    val changes = pointerEvent.changes
                    val size = changes.size
                    var allPressed = true
                    for (index in 0 until size) {
                        val change = changes[index] as PointerInputChange
                        if (change.isConsumed() || change.previousPressed || !change.pressed) {
                            allPressed = false
                            break
                        }
                    }
                    if (allPressed) {
                        return changes[0]
                    }
                }
                event = scope.awaitPointerEvent()
            }
        }

        @JvmStatic
        suspend fun scrollBy(state: ScrollableState, delta: Float): Float {
            val consumed = kotlin.jvm.internal.x_2()
            val block = ScrollByBlock(consumed, delta, null)
            state.scroll(MutatePriority.Default, block)
            return consumed.b
        }

        @JvmStatic
        suspend fun handleSelectionClick(scope: PointerScope, observer: MouseSelectionObserver, clickCounter: ClickCounter, event: PointerEvent): Any? {
            val previous = clickCounter.previousChange as PointerInputChange?
            val current = event.changes[0] as PointerInputChange
            // A press counts as the next click only if it comes within the double-tap timeout and
            // within touch slop of the previous press. Otherwise the count starts again at 1.
            if (previous != null && current.uptimeMillis - previous.uptimeMillis < (clickCounter.viewConfiguration as ViewConfiguration).doubleTapTimeout()) {
                val slop = DragGestures.touchSlop(clickCounter.viewConfiguration as ViewConfiguration, previous.type)
                if (Offsets.distance(Offsets.minus(previous.position, current.position)) < slop) {
                    clickCounter.clicks++
                } else {
                    clickCounter.clicks = 1
                }
            } else {
                clickCounter.clicks = 1
            }
            clickCounter.previousChange = current
            val down = event.changes[0] as PointerInputChange
            val clicks = clickCounter.clicks
            // One click selects by character, two by word, and three or more by paragraph.
            val adjustment = if (clicks != 1) {
                if (clicks != 2) SelectionAdjustments.Paragraph else SelectionAdjustments.Word
            } else {
                SelectionAdjustments.Character
            }
            // If the observer turns the start down, no drag is tracked and onDone is not called.
            if (!observer.onStart(down.position, adjustment)) {
                return Unit
            }
            val handler = SelectionDragHandler(14, observer, adjustment)
            val dragged = DragGestures.drag(scope, down.id, handler)
            // After a completed drag, changes that moved are consumed so parent gestures do not
            // act on them. onDone runs only when drag returns normally, and a cancellation passes
            // through without it.
            if (dragged as Boolean) {
                val changes = (scope as PointerScopeImpl).node.currentEvent.changes
                val size = changes.size
                for (index in 0 until size) {
                    val change = changes[index] as PointerInputChange
                    if (Helpers.positionChanged(change)) {
                        change.consume()
                    }
                }
            }
            observer.onDone()
            return Unit
        }

        @JvmStatic
        suspend fun trackDrag(scope: PointerScope, observer: TextDragObserver, event: PointerEvent): Any? {
            // Cancellation is reported to the observer before it is rethrown, so the observer can
            // reset its state.
            try {
                val down = event.changes.first() as PointerInputChange
                val slopChange = DragGestures.awaitTouchSlop(scope, down.id) as PointerInputChange?
                if (slopChange != null) {
                    val position = slopChange.position
                    val impl = scope as PointerScopeImpl
                    val slop = DragGestures.touchSlop(impl.viewConfiguration, down.type)
                    if (Offsets.distance(Offsets.minus(down.position, position)) < slop) {
                        observer.onStart(position)
                        val handler = DragHandler(observer, 1)
                        val dragged = DragGestures.drag(impl, slopChange.id, handler)
                        if (dragged as Boolean) {
                            val changes = impl.node.currentEvent.changes
                            val size = changes.size
                            for (index in 0 until size) {
                                val change = changes[index] as PointerInputChange
                                if (Helpers.positionChanged(change)) {
                                    change.consume()
                                }
                            }
                            observer.onStop()
                        } else {
                            observer.onCancel()
                        }
                    }
                }
            } catch (e: CancellationException) {
                observer.onCancel()
                throw e
            }
            return Unit
        }

        @JvmStatic
        suspend fun animateScrollBy(state: ScrollableState, delta: Float, spec: AnimationSpec): Float {
            val consumed = kotlin.jvm.internal.x_2()
            val block = AnimateScrollBlock(delta, spec, consumed, null)
            state.scroll(MutatePriority.Default, block)
            return consumed.b
        }

        @JvmStatic
        fun pointerInputModifier(onTap: Function1<Any?, Any?>): Modifier {
            return PointerInputs.pointerInput(EmptyModifier.INSTANCE, 8675309, TapGestureBlock(onTap, null))
        }

        @JvmStatic
        fun createEmojiConfig(context: Context): FontEmojiConfig? {
            val builder = SharedBuilder()
            val packageManager = context.packageManager
            // Without a PackageManager no provider can be found, so this fails early with its own
            // message.
            SupportKit.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
            val iterator = (builder.target as ProviderQueries).queryProviders(packageManager, Intent("androidx.content.action.LOAD_EMOJI_FONT"))
                    .iterator()
            var info: ProviderInfo?
            while (true) {
                val hasNext = iterator.hasNext()
                if (!hasNext) {
                    info = null
                    break
                }
                val resolveInfo = iterator.next() as ResolveInfo
                info = (builder.target as ProviderQueries).providerInfo(resolveInfo)
                if (info == null) {
                    continue
                }
                val applicationInfo = info.applicationInfo
                // Only system-installed providers are accepted.
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    break
                }
            }
            // A provider that is found but whose package cannot be resolved is logged with Log.wtf
            // and treated as no provider, so the result is null.
            val request = if (info != null) {
                try {
                    builder.fontRequest(info, packageManager)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            // null means no system emoji font provider is usable.
            return if (request != null) FontEmojiConfig(FontLoader(context, request)) else null
        }

        @JvmStatic
        fun AnimatedContent(targetState: Any?, modifier: Modifier?, transitionSpec: Function1<Any?, Any?>?, contentAlignment: Alignment?, label: String?, contentKey: Function1<Any?, Any?>?, content: Function4<Any?, Any?, Any?, Any?, Any?>, composerParam: Composer, changed: Int,
                defaults: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(2132720749)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                // Bit 8 in the slot picks a plain changed comparison. Without it, targetState is
                // compared as an instance.
                dirty = (if (if ((changed and 8) == 0) composer.changed(targetState) else composer.changedInstance(targetState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            val specDefault = defaults and 4
            var spec = transitionSpec
            if (specDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(transitionSpec)) 256 else 128)
            }
            val alignmentDefault = defaults and 8
            var alignment = contentAlignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(contentAlignment)) 2048 else 1024)
            }
            val labelDefault = defaults and 0x10
            var resolvedLabel = label
            if (labelDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(label)) 16384 else 8192)
            }
            val keyDefault = defaults and 0x20
            var key = contentKey
            if (keyDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(contentKey)) 131072 else 65536)
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 1048576 else 524288)
            }
            val resolvedModifier: Modifier?
            if ((0x92493 and dirty) == 599186 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                resolvedModifier = if (modifierDefault != 0) EmptyModifier.INSTANCE else modifier
                if (specDefault != 0) {
                    spec = AnimatedContentDefaultSpec.INSTANCE
                }
                if (alignmentDefault != 0) {
                    alignment = Alignments.TopStart
                }
                if (labelDefault != 0) {
                    resolvedLabel = "AnimatedContent"
                }
                if (keyDefault != 0) {
                    key = AnimatedContentDefaultKey.INSTANCE
                }
                // The label's slot (0x6000) is shifted down by 9 bits to 0x30, because label is
                // the second argument of updateTransition.
                val transition = Transitions.updateTransition(targetState, resolvedLabel, composer, (dirty and 8) or (dirty and 0xe) or ((dirty shr 9) and 0x70), 0)
                val shifted = dirty shr 3
                // The contentKey and content slots are shifted down by one slot because label is
                // not passed on. The modifier, spec and alignment slots stay in place since the
                // transition takes targetState's place.
                AnimatedContentFromTransition(transition, resolvedModifier, spec, alignment, key, content, composer, (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or (0xe000 and shifted) or (shifted and 0x70000), 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(targetState, resolvedModifier, spec, alignment, resolvedLabel, key, content, changed, defaults)
            }
        }

        @JvmStatic
        fun AnimatedContentFromTransition(transition: Transition, modifier: Modifier?, transitionSpec: Function1<Any?, Any?>?, contentAlignment: Alignment?, contentKey: Function1<Any?, Any?>?, content: Function4<Any?, Any?, Any?, Any?, Any?>, composerParam: Composer, changed: Int, defaults: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-114689412)
            var dirty: Int
            if ((defaults and 0x80000000.toInt()) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(transition)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 1
            var resolvedModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            val specDefault = defaults and 2
            var spec = transitionSpec
            if (specDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(transitionSpec)) 256 else 128)
            }
            val alignmentDefault = defaults and 4
            var alignment = contentAlignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(contentAlignment)) 2048 else 1024)
            }
            val keyDefault = defaults and 8
            var key = contentKey
            if (keyDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(contentKey)) 16384 else 8192)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
            }
            if ((0x12493 and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                var sizeModifier: Modifier = EmptyModifier.INSTANCE
                if (modifierDefault != 0) {
                    resolvedModifier = sizeModifier
                }
                if (specDefault != 0) {
                    spec = TransitionDefaultSpec.INSTANCE
                }
                if (alignmentDefault != 0) {
                    alignment = Alignments.TopStart
                }
                if (keyDefault != 0) {
                    key = TransitionDefaultKey.INSTANCE
                }
                val contentKeyResolved = key!!
                composer.consume(PlatformLocals.LocalLayoutDirection)
                val transitionChanged = dirty and 0xe
                var rememberedScope = composer.rememberedValue()
                val empty = ComposerKeys.Empty
                // The slot value 4 in the transition bits means the Transition object itself
                // changed. The scope, the visible list and the content map are then rebuilt
                // instead of reused.
                if (transitionChanged == 4 || rememberedScope === empty) {
                    rememberedScope = AnimatedContentScopeImpl(transition, alignment)
                    composer.updateRememberedValue(rememberedScope)
                }
                val contentScope = rememberedScope as AnimatedContentScopeImpl
                var rememberedList = composer.rememberedValue()
                if (transitionChanged == 4 || rememberedList === empty) {
                    val elements = arrayOf<Any?>(transition.currentState)
                    val list = SnapshotList()
                    rememberedList = list
                    list.addAll(elements.toList())
                    composer.updateRememberedValue(rememberedList)
                }
                val currentlyVisible = rememberedList as SnapshotList
                var rememberedMap = composer.rememberedValue()
                if (transitionChanged == 4 || rememberedMap === empty) {
                    rememberedMap = ObjectScatterMap()
                    composer.updateRememberedValue(rememberedMap)
                }
                val contentMap = rememberedMap as ObjectScatterMap
                // The current state must always be in the visible list. If it is missing, for
                // example after the transition was swapped, the list is reset to just that state.
                if (!currentlyVisible.contains(transition.currentState)) {
                    currentlyVisible.clear()
                    currentlyVisible.add(transition.currentState)
                }
                val currentState = transition.currentState
                val target = transition.targetState
                // Once the transition has settled, only the current state stays visible and its
                // alignment is applied to the scope.
                if (currentState == target.value) {
                    if (currentlyVisible.size != 1 || currentlyVisible[0] != transition.currentState) {
                        currentlyVisible.clear()
                        currentlyVisible.add(transition.currentState)
                    }
                    if (contentMap.size != 1 || contentMap.contains(transition.currentState)) {
                        contentMap.clear()
                    }
                    contentScope.contentAlignment = alignment
                }
                // A new target with the same content key as an entry already shown replaces that
                // entry in place, so its movable group and remembered state are reused. A target
                // with a new key is appended.
                if (transition.currentState != target.value && !currentlyVisible.contains(target.value)) {
                    val iterator = currentlyVisible.listIterator()
                    var index = 0
                    while (true) {
                        val listIterator = iterator as SnapshotListIterator
                        if (!listIterator.hasNext()) {
                            index = -1
                            break
                        }
                        if (contentKeyResolved.invoke(listIterator.next()) == contentKeyResolved.invoke(target.value)) {
                            break
                        }
                        index++
                    }
                    if (index == -1) {
                        currentlyVisible.add(target.value)
                    } else {
                        currentlyVisible[index] = target.value
                    }
                }
                // Content lambdas are rebuilt only when the map lacks the current or target state.
                // Otherwise the same lambdas are reused so their groups stay stable.
                if (contentMap.contains(target.value) && contentMap.contains(transition.currentState)) {
                    composer.startReplaceGroup(915535767)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(912931457)
                    contentMap.clear()
                    val size = currentlyVisible.size
                    for (index in 0 until size) {
                        val stateForContent = currentlyVisible[index]
                        val item = ComposableLambdas.create(885640742, ContentItem(transition, stateForContent, spec, contentScope, currentlyVisible, content, 0), composer)
                        contentMap.set(stateForContent, item)
                    }
                    composer.endGroup(false)
                }
                val segment = transition.segment
                // The ContentTransform is recomputed when the transition segment or the scope
                // changes. It is kept across other recompositions.
                val scopeChanged = composer.changed(contentScope)
                val invalidTransform = composer.changed(segment) or scopeChanged
                var rememberedTransform = composer.rememberedValue()
                if (invalidTransform || rememberedTransform === empty) {
                    rememberedTransform = spec!!.invoke(contentScope) as ContentTransform
                    composer.updateRememberedValue(rememberedTransform)
                }
                val contentTransform = rememberedTransform as ContentTransform
                val scopeChangedAgain = composer.changed(contentScope)
                var rememberedAnimating = composer.rememberedValue()
                if (scopeChangedAgain || rememberedAnimating === empty) {
                    rememberedAnimating = ComposeKit.mutableStateOf(java.lang.Boolean.FALSE, StructuralEqualityPolicy.INSTANCE)
                    composer.updateRememberedValue(rememberedAnimating)
                }
                val sizeAnimating = rememberedAnimating as MutableState
                val sizeTransform = ComposeKit.rememberUpdatedState(contentTransform.sizeTransform, composer)
                val scopeTransition = contentScope.transition
                // The size animation turns on only while a transition is running and the transform
                // supplies a size transform. It turns off once the states match again.
                if (scopeTransition.currentState == scopeTransition.targetState.value) {
                    sizeAnimating.value = java.lang.Boolean.FALSE
                } else if (sizeTransform.value != null) {
                    sizeAnimating.value = java.lang.Boolean.TRUE
                }
                if (sizeAnimating.value as Boolean) {
                    composer.startReplaceGroup(249037309)
                    val sizeAnimation = Transitions.createDeferredAnimation(contentScope.transition, VectorConverters.intSize, null, composer, 0, 2)
                    val animationChanged = composer.changed(sizeAnimation)
                    var rememberedModifier = composer.rememberedValue()
                    if (animationChanged || rememberedModifier === empty) {
                        val value = sizeTransform.value as SizeTransformImpl?
                        if (value == null || value.clip) {
                            sizeModifier = androidx.compose.ui.draw.a_2.c(sizeModifier)
                        }
                        rememberedModifier = sizeModifier.then(SizeModifier(contentScope, sizeAnimation, sizeTransform))
                        composer.updateRememberedValue(rememberedModifier)
                    }
                    sizeModifier = rememberedModifier as Modifier
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(249353726)
                    composer.endGroup(false)
                }
                val combined = resolvedModifier!!.then(sizeModifier)
                var rememberedPolicy = composer.rememberedValue()
                if (rememberedPolicy === empty) {
                    rememberedPolicy = ContentMeasurePolicy(contentScope)
                    composer.updateRememberedValue(rememberedPolicy)
                }
                val measurePolicy = rememberedPolicy as ContentMeasurePolicy
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, combined)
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
                ComposeKit.set(composer, measurePolicy, NodeSetters.SetMeasurePolicy)
                ComposeKit.set(composer, locals, NodeSetters.SetCompositionLocalMap)
                val setHash = NodeSetters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    NodeHelpers.applyCompositeKeyHash(hash, composer, hash, setHash)
                }
                ComposeKit.set(composer, materialized, NodeSetters.SetModifier)
                composer.startReplaceGroup(-1491001814)
                val size = currentlyVisible.size
                for (index in 0 until size) {
                    val stateForContent = currentlyVisible[index]
                    // The movable group is keyed by contentKey, not by list position, so content
                    // keeps its state when it moves within currentlyVisible.
                    composer.startMovableGroup(1908315325, contentKeyResolved.invoke(stateForContent))
                    @Suppress("UNCHECKED_CAST")
                    val itemContent = contentMap.get(stateForContent) as ((Composer, Int) -> Unit)?
                    if (itemContent == null) {
                        composer.startReplaceGroup(-971711888)
                    } else {
                        composer.startReplaceGroup(1908317105)
                        itemContent.invoke(composer, 0)
                    }
                    composer.endGroup(false)
                    composer.endGroup(false)
                }
                composer.endGroup(false)
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = TransitionContentRestart(transition, resolvedModifier, spec, alignment, key, content, changed, defaults)
            }
        }

        @JvmStatic
        fun hasSameComparator(comparator: Comparator<*>, elements: Iterable<*>): Boolean {
            var elementsComparator: Comparator<*>?
            if (elements is SortedSet<*>) {
                elementsComparator = elements.comparator()
                if (elementsComparator == null) {
                    elementsComparator = NaturalOrdering.INSTANCE
                }
            } else {
                if (elements !is SortedIterable) {
                    return false
                }
                elementsComparator = (elements as SortedBase).comparator
            }
            return comparator == elementsComparator
        }
    }

    abstract fun connect(uri: URI, options: ConnectOptions): Connection

    abstract fun setNextWaiter(waiter: WaiterNode, next: WaiterNode)

    abstract fun setWaiterThread(waiter: WaiterNode, thread: Thread)

    abstract fun apply(target: Target, value: Any?)

    open fun createSecondaryView(): DataView {
        return DataView(this, 1)
    }

    abstract fun compareAndSetListeners(future: FutureBase, expect: ListenerNode, update: ListenerNode): Boolean

    abstract fun compareAndSetValue(future: FutureBase, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: FutureBase, expect: WaiterNode, update: WaiterNode): Boolean

    abstract fun getAndSetListeners(future: FutureBase): ListenerNode

    abstract fun getAndSetWaiters(future: FutureBase): WaiterNode

    open fun createPrimaryView(): DataView {
        return DataView(this, 0)
    }
}
