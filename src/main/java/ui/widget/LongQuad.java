/*
 * Value holder for four longs, compared pairwise with ColorValue.same, so equality follows that
 * comparison rather than ==. hashCode folds the four fields in order from first to fourth with a
 * multiplier of 31.
 */
package ui.widget;

import graphics.ColorValue;

import support.DataClassHelpers;

public final class LongQuad {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public LongQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof LongQuad)) {
            return false;
        }
        LongQuad longQuad = (LongQuad) obj;
        // The fields are checked in order, and the first pair that differs returns false.
        if (!ColorValue.same(this.first, longQuad.first)) {
            return false;
        }
        if (!ColorValue.same(this.second, longQuad.second)) {
            return false;
        }
        if (!ColorValue.same(this.third, longQuad.third)) {
            return false;
        }
        return ColorValue.same(this.fourth, longQuad.fourth);
    }

    @Override
    public final int hashCode() {
        // The first field is multiplied by 31, DataClassHelpers.mixHash then mixes in the second
        // and third with 31, and the fourth field's hash is added at the end. Because each field
        // enters at a different point, the field order affects the result.
        int hash = Long.hashCode(this.first) * 31;
        hash = DataClassHelpers.mixHash(this.second, hash, 31);
        hash = DataClassHelpers.mixHash(this.third, hash, 31);
        return Long.hashCode(this.fourth) + hash;
    }
}
