/*
 * A two-argument suspend block that, each time it runs, emits an EventAction wrapping its stored
 * callback with the code 9 through the view model's subscription. invoke casts its arguments,
 * builds a fresh instance bound to the given continuation through create, and runs it.
 */
package paywall;

import app.callbacks.Callback;
import app.callbacks.ComposableContent;
import app.core2.Continuation;
import app.coroutines.SuspendLambda;
import app.util.Unit;

import eventloop.DataPlanDetails;

import events.EventAction;

public final class EmitEventBlock extends SuspendLambda implements ComposableContent {
    public final Callback event;
    public final StateViewModel viewModel;

    @Override // app.callbacks.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitEventBlock) create((DataPlanDetails) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public EmitEventBlock(StateViewModel stateViewModel, Callback callback, Continuation completion) {
        super(2, completion);
        this.viewModel = stateViewModel;
        this.event = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Both captured values are copied, so every run emits for the same callback and view
        // model.
        return new EmitEventBlock(this.viewModel, this.event, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.google.gson.internal.d_2.N(obj);
        // The event goes through scope, the Subscription held by the view model.
        this.viewModel.scope.emit(new EventAction(this.event, 9));
        return Unit.INSTANCE;
    }
}
