package calendar;

import android.content.Context;
import android.content.res.TypedArray;

/** The look of one kind of calendar item (day, selected day, year...): the style it comes from and its colors. */
public final class ItemStyle {
    public final int styleResId;
    public final int backgroundColor;
    public final int textColor;

    private ItemStyle(int styleResId, int backgroundColor, int textColor) {
        this.styleResId = styleResId;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public static ItemStyle create(int styleResId, Context context) {
        TypedArray values = context.obtainStyledAttributes(styleResId,
                new int[] {android.R.attr.textColor, android.R.attr.background});
        try {
            return new ItemStyle(styleResId, values.getColor(1, 0), values.getColor(0, 0));
        } finally {
            values.recycle();
        }
    }
}
