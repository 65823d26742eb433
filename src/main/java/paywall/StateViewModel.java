/*
 * View model that owns a PaywallState snapshot state, starting with both flags false, and a
 * subscription that it cancels when cleared.
 */
package paywall;

import androidx.lifecycle.ViewModel;

import app.compose2.AppComponentsKt;
import app.state.EqualityPolicy;
import app.state.ReadOnlyState;
import app.subscription.Subscription;

import paywall.model.PaywallState;

import repository.Repository;

public final class StateViewModel extends ViewModel {
    public final ReadOnlyState state;
    public final ReadOnlyState stateFlow;
    public final Subscription scope;
    public final Repository repository;

    public StateViewModel(Subscription subscription, Repository repository) {
        this.scope = subscription;
        this.repository = repository;
        this.stateFlow = AppComponentsKt.createSnapshotState(new PaywallState(false, false), EqualityPolicy.INSTANCE);
        // Both fields point to one state object, so a write through stateFlow is seen by readers
        // of state.
        this.state = this.stateFlow;
    }

    @Override
    public final void onCleared() {
        Subscription subscription = this.scope;
        // The null check allows a view model built without a subscription; cancel runs before
        // super.onCleared.
        if (subscription != null) {
            subscription.cancel();
        }
        super.onCleared();
    }
}
