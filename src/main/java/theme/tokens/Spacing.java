/*
 * Two spacing constants, with large set to twice small: 8 and 16.
 */
package theme.tokens;

public abstract class Spacing {
    public static final float large;
    public static final float small;

    static {
        float f = 8;
        small = f;
        large = f * 2;
    }
}
