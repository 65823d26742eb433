package androidx.compose.material3;

/**
 * R8's name for material3's switch sizes (SwitchKt), in dp: a the thumb's diameter, b the unchecked
 * thumb's diameter, c the switch's width, d its height, e the thumb's padding
 * ((height - thumb diameter) / 2). SwitchKt keeps c, d and e private, so their values stand here
 * (the track's 52 x 32 dp).
 */
public final class a_2 {
    private a_2() {
    }

    public static final float a = SwitchKt.getThumbDiameter();
    public static final float b = SwitchKt.getUncheckedThumbDiameter();
    public static final float c = 52.0f;
    public static final float d = 32.0f;
    public static final float e = (d - a) / 2.0f;
}
