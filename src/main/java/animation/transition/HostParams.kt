/*
 * Function whose mode selects its job: a nonzero mode places a node at the origin with a z-index
 * read from a ZIndexHolder, and mode zero picks the animation spec for a size change between two
 * segment states. To pick the spec, it looks up the packed sizes stored in an OffsetMapHolder for
 * the segment's initial and target states and passes both to the current SizeTransformSpec
 * factory. If there is no transform, or the factory returns null, it falls back to a default
 * spring.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation.transition

import kotlin.jvm.internal.Lambda
import layout.PlaceableNode
import layout.PlacingScope
import motion.FiniteAnimationSpec
import motion.SegmentScope
import motion.springSpec
import offsets.IntSize
import runtime.StateHolder
import units.PackedOffset
import units.PackedSize

class HostParams(
    val mode: Int,
    val state: Any?,
    val source: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(segment: Any?): Any? {
        if (mode != 0) {
            val receiver = segment as PlacingScope
            val placeable = state as PlaceableNode
            // The z-index is read again on every call, so placement follows the holder's current
            // value.
            val zIndex = (source as ZIndexHolder).zIndexState.currentFloat()
            val position = IntSize(0, 0)
            receiver.preparePlacement(placeable)
            placeable.placeAt(PackedSize.add(position, placeable.apparentOffset), zIndex, null)
            return Unit
        }
        val segmentScope = segment as SegmentScope
        val holder = state as OffsetMapHolder
        // A state with no entry in sizeMap is treated as the packed value 0L.
        val value = holder.sizeMap.get(segmentScope.initialState()) as StateHolder<*>?
        val i: Long = if (value != null) (value.value as PackedOffset).packedValue else 0L
        val value2 = holder.sizeMap.get(segmentScope.targetState()) as StateHolder<*>?
        val j: Long = if (value2 != null) (value2.value as PackedOffset).packedValue else 0L
        val animator = (source as SizeTransformHolder).sizeTransform.value as SizeTransformSpec?

        if (animator != null) {
            val spec = animator.specFactory.invoke(
                PackedOffset(i),
                PackedOffset(j)
            ) as FiniteAnimationSpec<*>?
            if (spec != null) {
                return spec
            }
        }
        // Reached when sizeTransform is null or when its factory returned null.
        return springSpec()
    }

}
