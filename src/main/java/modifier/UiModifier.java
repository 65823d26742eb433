package modifier;

/** Compile-time name of Compose UI's Modifier, as lowered Java code holds one (see names.StandsFor). */
@names.StandsFor("androidx.compose.ui.Modifier")
public interface UiModifier extends androidx.compose.ui.Modifier {
}
