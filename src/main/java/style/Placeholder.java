package style;

/** The Compose runtime's Composer.Empty (see runtime.ComposerDefaults), under the name StateConstants reads. */
public final class Placeholder {
    private Placeholder() {
    }

    public static final Object UNSET = runtime.ComposerDefaults.EMPTY;
}
