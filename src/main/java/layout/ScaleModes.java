package layout;

import androidx.compose.ui.layout.ContentScale;

/** Compose UI's ContentScale values the code reads. */
public final class ScaleModes {
    private ScaleModes() {
    }

    /** ContentScale.Fit */
    public static final ContentScale fit = ContentScale.Companion.getFit();
}
