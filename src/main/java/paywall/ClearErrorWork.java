/*
 * A two-argument suspend block that, each time it runs, calls Subscription.reset on the view
 * model's subscription. invoke casts its arguments, builds a fresh instance bound to the given
 * continuation through create, and runs invokeSuspend on it, so each run works on the same view
 * model.
 */
package paywall;

import app.callbacks.ComposableContent;
import app.core2.Continuation;
import app.coroutines.SuspendLambda;
import app.subscription.Subscription;
import app.util.Unit;

import eventloop.DataPlanDetails;

public final class ClearErrorWork extends SuspendLambda implements ComposableContent {
    public final StateViewModel viewModel;

    @Override // app.callbacks.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        // The DataPlanDetails argument is cast but create discards it; only the continuation is
        // passed on.
        return ((ClearErrorWork) create((DataPlanDetails) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ClearErrorWork(StateViewModel stateViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = stateViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearErrorWork(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.google.gson.internal.d_2.N(result);
        // Calls reset with all optional arguments left at their defaults
        Subscription.reset(this.viewModel.scope, null, null, 7);
        return Unit.INSTANCE;
    }
}
