/*
 * A layout node that measures one child at a chosen size and places it at a chosen offset. measure
 * picks a target size from isLarge, from whether the child has non-zero intrinsic width and
 * height, and from isActive. It then picks an offset from isLarge and isActive. When either target
 * differs from the target of the matching animation, it launches a size or offset animation in the
 * node's scope. The child is measured at the animated size while a size animation exists,
 * otherwise at the target size. Attaching launches ThumbAttachAnimation.
 */
package ui.widget;

import anim.AnimatedFloat;

import collections.EmptyMapping;

import constraints.ConstraintsFactory;

import core.CoreUtils;

import interaction.InteractionStream;

import lambdas.ThumbPlacement;

import layout.MeasurableChild;
import layout.MeasureOutcome;
import layout.MeasuringScope;
import layout.PlacedItem;

import modifier.ModifierNode;

import node.MeasuringNode;

import tokens.SwitchTokens;

import units.SizeLimits;

public final class AnimatedIndicatorNode extends ModifierNode implements MeasuringNode {
    public boolean isActive;
    public boolean isLarge;
    public float offsetX;
    public float offsetY;
    public AnimatedFloat sizeAnimation;
    public AnimatedFloat startAnimation;
    public InteractionStream state;

    @Override
    public final void onAttach() {
        // Each attach starts a new ThumbAttachAnimation with this node in the node's scope.
        CoreUtils.launch(getScope(), null, null, new ThumbAttachAnimation(this, null), 3);
    }

    @Override
    public final MeasureOutcome measure(MeasuringScope scope, MeasurableChild measurable, long constraints) {
        // The child has content only when both intrinsic measures are non-zero: its width at the
        // maximum height and its height at the maximum width. A zero in either one counts as
        // empty.
        boolean hasContent = measurable.intrinsicWidthFor(SizeLimits.maxHeight(constraints)) != 0
                && measurable.intrinsicHeightFor(SizeLimits.maxWidth(constraints)) != 0;
        // isLarge takes precedence and uses the pressed size. Otherwise an empty child that is
        // inactive uses a_2.b, and every remaining case uses a_2.a.
        float thumbSize = scope.toPx(this.isLarge ? SwitchTokens.pressedThumbSize
                : !hasContent && !this.isActive ? androidx.compose.material3.a_2.b : androidx.compose.material3.a_2.a);
        AnimatedFloat sizeAnim = this.sizeAnimation;
        // While a size animation exists, its current value wins over thumbSize, so the measured
        // size trails the target until the animation reaches it. The cast to int drops the
        // fraction, so 23.7 px gives 23.
        int size = (int) (sizeAnim != null ? ((Number) sizeAnim.currentValue()).floatValue() : thumbSize);
        // Fixed constraints force the child to exactly size by size pixels.
        PlacedItem placeable = measurable.toPlaceable(ConstraintsFactory.fixed(size, size));
        // The default offset is half of what remains of a_2.d after the thumb size, in dp,
        // converted to px. For example, if a_2.d were 32 dp and the thumb 16 dp, the offset would
        // be 8 dp.
        float offset = scope.toPx((androidx.compose.material3.a_2.d - scope.toDp(thumbSize)) / 2.0F);
        float checkedOffset = scope.toPx(androidx.compose.material3.a_2.c - androidx.compose.material3.a_2.a
                - androidx.compose.material3.a_2.e);
        boolean large = this.isLarge;
        // Large and active: checkedOffset minus SwitchTokens.thumbPadding. Large and inactive: the
        // padding alone. Active only: checkedOffset. Neither: the centred default from above is
        // kept.
        if (large && this.isActive) {
            offset = checkedOffset - scope.toPx(SwitchTokens.thumbPadding);
        } else if (large && !this.isActive) {
            offset = scope.toPx(SwitchTokens.thumbPadding);
        } else if (this.isActive) {
            offset = checkedOffset;
        }
        AnimatedFloat sizeTarget = this.sizeAnimation;
        // With no size animation the target reads as null, and the check below then always
        // launches ThumbSizeAnimation.
        Float targetSize = sizeTarget != null ? (Float) sizeTarget.target.getValue() : null;
        // Exact float comparison is used, so any change in thumbSize, however small, launches
        // another ThumbSizeAnimation with the new target.
        if (targetSize == null || targetSize.floatValue() != thumbSize) {
            CoreUtils.launch(getScope(), null, null, new ThumbSizeAnimation(this, thumbSize, null), 3);
        }
        AnimatedFloat offsetTarget = this.startAnimation;
        Float targetOffset = offsetTarget != null ? (Float) offsetTarget.target.getValue() : null;
        // Same rule as for the size: a missing offset animation, or a target that differs in any
        // way, launches ThumbOffsetAnimation toward the new offset.
        if (targetOffset == null || targetOffset.floatValue() != offset) {
            CoreUtils.launch(getScope(), null, null, new ThumbOffsetAnimation(this, offset, null), 3);
        }
        // Remember the first measured size and offset
        if (Float.isNaN(this.offsetY) && Float.isNaN(this.offsetX)) {
            this.offsetY = thumbSize;
            this.offsetX = offset;
        }
        // The layout is exactly size by size pixels. ThumbPlacement receives the placeable, this
        // node and the target offset computed above.
        return scope.layout(size, size, EmptyMapping.INSTANCE, new ThumbPlacement(placeable, this, offset));
    }

    @Override
    public final boolean autoInvalidates() {
        return false;
    }
}
