package runtime;

import markers.EmptyMarker;

/** The Compose runtime's Composer.Empty: what rememberedValue gives for a slot not yet remembered. */
public final class ComposerDefaults {
    private ComposerDefaults() {
    }

    public static final EmptyMarker EMPTY = (EmptyMarker) androidx.compose.runtime.Composer.Companion.getEmpty();
}
