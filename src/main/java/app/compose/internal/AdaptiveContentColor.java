/*
 * Supplies a content color and a tint from two composition locals: the current content color and
 * whether the theme colors are light. In a dark theme, a content color whose a_2.v value is below
 * 0.5 becomes v_2.f. In a light theme the tint follows that same value, and a dark theme always
 * gets DefaultTint.
 */
package app.compose.internal;

import androidx.compose.ui.graphics.a_2;
import s1.v_2;
import t0.a0_2;
import t0.i_2;
import androidx.compose.runtime.Composer;
import y0.s_2;

public final class AdaptiveContentColor implements a0_2 {
    public static final AdaptiveContentColor INSTANCE = new AdaptiveContentColor();

    @Override
    public long a(Composer s) {
        s_2 composer = (s_2) s;

        composer.W(-1599906584);

        long contentColor = v_2.a(composer.l(ContentColorLocals.LocalContentColor));
        boolean lightColors = ((ThemeColors) composer.l(ThemeLocals.LocalColors)).isLight();

        var relativeLuminance = a_2.v(contentColor);

        // Example: in a dark theme a value of 0.3 swaps to v_2.f, while 0.5 or more (or any light
        // theme) keeps the local color.
        if (!lightColors && relativeLuminance < 0.5) {
            contentColor = v_2.f;
        }

        composer.s(false);

        return contentColor;
    }

    @Override
    public i_2 b(Composer s) {
        s_2 composer = (s_2) s;

        composer.W(112776173);

        i_2 tint;

        long contentColor = v_2.a(composer.l(ContentColorLocals.LocalContentColor));
        boolean lightColors = ((ThemeColors) composer.l(ThemeLocals.LocalColors)).isLight();

        if (lightColors) {
            var relativeLuminance = a_2.v(contentColor);
            // Only values strictly above 0.5 give LightTint, so exactly 0.5 gives DarkTint.
            tint = relativeLuminance > 0.5 ? ContentTints.LightTint : ContentTints.DarkTint;
        }
        else {
            tint = ContentTints.DefaultTint;
        }

        composer.s(false);

        return tint;
    }
}
