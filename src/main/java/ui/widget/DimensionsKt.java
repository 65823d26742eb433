/*
 * Two constants: minPadding, copied from LayoutTokens.padding, and defaultMaxLines, set to 1 in
 * the static initializer.
 */
package ui.widget;

import tokens.LayoutTokens;

public abstract class DimensionsKt {
    public static final float minPadding = LayoutTokens.padding;
    public static final int defaultMaxLines;

    static {
        defaultMaxLines = 1;
    }
}
