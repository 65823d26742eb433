package theme;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Compose Material's LocalColors, the theme's colours (internal to Kotlin callers, public on the JVM). */
public final class ColorLocals {
    public static final ProvidableCompositionLocal<Colors> localColors = ColorsKt.getLocalColors();

    private ColorLocals() {
    }
}
