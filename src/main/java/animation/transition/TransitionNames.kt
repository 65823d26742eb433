@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package animation.transition

import androidx.collection.MutableScatterMap
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.Fade
import androidx.compose.animation.Scale
import androidx.compose.animation.SizeTransformImpl
import androidx.compose.animation.TransitionData
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import motion.SegmentScope

/** Compose animation's EnterTransition; its data (internal there) holds its fade and scale. */
typealias EnterTransitionSet = androidx.compose.animation.EnterTransition

/** Compose animation's ExitTransition; its data (internal there) holds its fade and scale. */
typealias ExitTransitionSet = androidx.compose.animation.ExitTransition

/** Compose animation's EnterExitState (PreEnter, Visible, PostExit). */
typealias EnterExitState = androidx.compose.animation.EnterExitState

/** TransitionData's fade, the alpha part of an enter or exit transition. */
val TransitionData.alpha: Fade? get() = fade

/** The alpha a fade starts from or ends at. */
val Fade.targetValue: Float get() = alpha

/** The scale a scale transition starts from or ends at. */
val Scale.targetValue: Float get() = scale

/** AnimatedContent's transition scope (internal there), which keeps each state's measured size. */
typealias OffsetMapHolder = AnimatedContentTransitionScopeImpl<*>

/** The scope's targetSizeMap: each state's measured size. */
@Suppress("UNCHECKED_CAST")
val OffsetMapHolder.sizeMap: MutableScatterMap<Any?, State<IntSize>>
    get() = targetSizeMap as MutableScatterMap<Any?, State<IntSize>>

/** AnimatedContent's size modifier (private there), which animates the content's size with the current SizeTransform. */
typealias SizeTransformHolder = AnimatedContentTransitionScopeImpl<*>.SizeModifier

/** AnimatedContent's SizeTransformImpl (private there): the clip flag and the size animation spec factory. */
typealias SizeTransformSpec = SizeTransformImpl

/** SizeTransformImpl's sizeAnimationSpec: the spec for a change from one size to another. */
val SizeTransformSpec.specFactory: (IntSize, IntSize) -> androidx.compose.animation.core.FiniteAnimationSpec<IntSize>
    get() = sizeAnimationSpec

/** AnimatedContent's ContentTransform, whose target content z-index places the incoming content. */
typealias ZIndexHolder = ContentTransform

/** The transform's target content z-index, which the library keeps in a float state. */
val ZIndexHolder.zIndexState: ZIndexReader get() = ZIndexReader(this)

/** Reads a ContentTransform's target content z-index as its float state does. */
class ZIndexReader(private val transform: ContentTransform) {
    fun currentFloat(): Float = transform.targetContentZIndex
}

/** The segment's initialState. */
fun SegmentScope.initialState(): Any? = initialState

/** The segment's targetState. */
fun SegmentScope.targetState(): Any? = targetState

/** Segment's `initial isTransitioningTo target`. */
@Suppress("UNCHECKED_CAST")
fun SegmentScope.isTransition(initial: Any?, target: Any?): Boolean =
    with(this as Transition.Segment<Any?>) { initial isTransitioningTo target }

/** IntOffset's plus, on an offset still packed in a Long. */
fun IntOffset.Companion.add(position: Long, offset: IntOffset): IntOffset = IntOffset(position) + offset

/** Placeable's apparentToRealOffset (protected there): where the placeable sits against where its parent places it. */
val Placeable.apparentOffset: IntOffset
    get() = apparentToRealOffset

/** Offset's x, from its packed Long. */
fun androidx.compose.ui.geometry.Offset.Companion.xOf(packed: Long): Float = androidx.compose.ui.geometry.Offset(packed).x

/** Offset's y, from its packed Long. */
fun androidx.compose.ui.geometry.Offset.Companion.yOf(packed: Long): Float = androidx.compose.ui.geometry.Offset(packed).y

/** SnapshotIdSet's set(id): the set with the id added. */
fun androidx.compose.runtime.snapshots.SnapshotIdSet.plusId(id: Int) = set(id)

/** The snapshot's id. */
fun androidx.compose.runtime.snapshots.Snapshot.snapshotId(): Int = id
