package app.compose.internal;

import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material's LocalColors (internal there): the theme's colours. */
public final class ThemeLocals {
    private ThemeLocals() {
    }

    public static final ProvidableCompositionLocal<?> LocalColors = ColorsKt.getLocalColors();
}
