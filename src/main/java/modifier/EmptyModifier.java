package modifier;

/** Compose UI's empty Modifier (the Modifier companion). */
public final class EmptyModifier {
    private EmptyModifier() {
    }

    public static final UiModifier INSTANCE = (UiModifier) (Object) androidx.compose.ui.Modifier.Companion;
}
