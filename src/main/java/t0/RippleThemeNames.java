package t0;

/**
 * Compile-time name of material-ripple's RippleThemeKt (see names.StandsFor), for the accessors the
 * library keeps for its private ripple alphas: a light theme's for high- and low-contrast content,
 * and a dark theme's.
 */
@names.StandsFor("androidx.compose.material.ripple.RippleThemeKt")
public abstract class RippleThemeNames {
    public static i_2 access$getLightThemeHighContrastRippleAlpha$p() {
        throw new UnsupportedOperationException();
    }

    public static i_2 access$getLightThemeLowContrastRippleAlpha$p() {
        throw new UnsupportedOperationException();
    }

    public static i_2 access$getDarkThemeRippleAlpha$p() {
        throw new UnsupportedOperationException();
    }
}
