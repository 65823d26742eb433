package runtime;

/**
 * Compile-time name of the Compose runtime's Composer, as lowered Java code takes it (see
 * names.StandsFor). It declares none of Composer's members: lowered code calls them through
 * ComposerImplementation.
 */
@names.StandsFor("androidx.compose.runtime.Composer")
public interface ComposerApi {
}
