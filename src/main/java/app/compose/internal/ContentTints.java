package app.compose.internal;

import t0.RippleThemeNames;
import t0.i_2;

/**
 * material-ripple's ripple alphas (private there): a light theme's for high-contrast
 * ([LightTint]) and low-contrast ([DarkTint]) content, and a dark theme's ([DefaultTint]).
 */
public final class ContentTints {
    private ContentTints() {
    }

    public static final i_2 LightTint = RippleThemeNames.access$getLightThemeHighContrastRippleAlpha$p();
    public static final i_2 DarkTint = RippleThemeNames.access$getLightThemeLowContrastRippleAlpha$p();
    public static final i_2 DefaultTint = RippleThemeNames.access$getDarkThemeRippleAlpha$p();
}
