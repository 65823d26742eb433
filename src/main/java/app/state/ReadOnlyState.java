package app.state;

import paywall.model.PaywallState;

/**
 * Compile-time name of Compose's MutableState as the paywall's view model exposes its state (see
 * names.StandsFor); the only holder under this name is the paywall's, so it is typed to its state.
 */
@names.StandsFor("androidx.compose.runtime.MutableState")
public interface ReadOnlyState extends MutableStateHolder<PaywallState> {
}
