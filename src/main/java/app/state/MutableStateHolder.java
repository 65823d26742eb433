package app.state;

/** Compile-time name of Compose's MutableState, as the view models' Java code holds it (see names.StandsFor). */
@names.StandsFor("androidx.compose.runtime.MutableState")
public interface MutableStateHolder<T> extends androidx.compose.runtime.MutableState<T> {
}
