package app.compose.internal;

/** Compile-time name of Material's Colors, with the member the code reads (see names.StandsFor). */
@names.StandsFor("androidx.compose.material.Colors")
public abstract class ThemeColors {
    public abstract boolean isLight();
}
