package app.compose.internal;

import androidx.compose.material.ContentColorKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material's LocalContentColor: the colour content is drawn in. */
public final class ContentColorLocals {
    private ContentColorLocals() {
    }

    public static final ProvidableCompositionLocal<?> LocalContentColor = ContentColorKt.getLocalContentColor();
}
