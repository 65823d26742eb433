package runtime;

/** Compile-time name of the Compose runtime's ScopeUpdateScope, what endRestartGroup gives (see names.StandsFor). */
@names.StandsFor("androidx.compose.runtime.ScopeUpdateScope")
public interface RestartScope extends androidx.compose.runtime.ScopeUpdateScope {
}
