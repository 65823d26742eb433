/*
 * Layout node that reports at least a minimum size, read as a DpValue from
 * CompositionLocalsKt.LocalDensityProvider, around its child, and positions the child through
 * CenteredPlacement. The child is measured with the incoming constraints unchanged. Only the
 * reported width and height can grow.
 */
package ui.widget;

import collections.EmptyMapping;

import lambdas.CenteredPlacement;

import layout.MeasurableChild;
import layout.MeasureOutcome;
import layout.MeasuringScope;
import layout.PlacedItem;

import math.MathHelpers;

import modifier.ModifierNode;

import node.LocalReadingNode;
import node.MeasuringNode;
import node.NodeLocals;

import units.DpValue;

public final class MinSizeModifierNode extends ModifierNode implements LocalReadingNode, MeasuringNode {
    @Override
    public final MeasureOutcome measure(MeasuringScope scope, MeasurableChild measurable, long constraints) {
        float minSize = ((DpValue) NodeLocals.read(this, CompositionLocalsKt.LocalDensityProvider)).value;
        int minSizePx = 0;
        float zero = 0;
        // The minimum is passed through MathHelpers.atLeast with 0 before any further use.
        float coerced = MathHelpers.atLeast(minSize, zero);
        PlacedItem placeable = measurable.toPlaceable(constraints);
        // The minimum is enforced only while the node is attached and the value is a positive
        // number. NaN or 0 leaves the child's size unchanged.
        boolean enforce = attached && !Float.isNaN(coerced) && Float.compare(coerced, zero) > 0;
        if (!Float.isNaN(coerced)) {
            // Rounded to pixels whenever the value is not NaN, but it is only used when enforce is
            // true.
            minSizePx = scope.roundToPx(coerced);
        }
        // Worked example: at density 2, a minimum of 24 dp becomes 48 px. A 40 by 60 px child then
        // yields a 48 by 60 layout, because each side grows independently.
        int width = enforce ? Math.max(placeable.width, minSizePx) : placeable.width;
        int height = enforce ? Math.max(placeable.height, minSizePx) : placeable.height;
        return scope.layout(width, height, EmptyMapping.INSTANCE, new CenteredPlacement(width, placeable, height, 4));
    }
}
