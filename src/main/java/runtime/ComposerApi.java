package runtime;

/** Compile-time name of the Compose runtime's Composer, as lowered Java code takes it (see names.StandsFor). */
@names.StandsFor("androidx.compose.runtime.Composer")
public interface ComposerApi extends androidx.compose.runtime.Composer {
}
