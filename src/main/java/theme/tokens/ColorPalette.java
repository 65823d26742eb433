/*
 * Named Compose colors, each built from a packed ARGB long and stored as the resulting Color
 * value's underlying long.
 */
package theme.tokens;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {
    public static final long colorBlueAccent = ColorKt.Color(4280908287L);
    public static final long colorDarkGray = ColorKt.Color(4281545523L);
    public static final long colorGray = ColorKt.Color(4286151033L);
    public static final long colorLightGray = ColorKt.Color(4289374890L);
    public static final long colorRed = ColorKt.Color(4294901760L);
    public static final long colorWhite = ColorKt.Color(4294967295L);
}
