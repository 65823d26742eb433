/*
 * A two-argument suspend block that sets the paywall state's visible flag to its stored value and
 * keeps isProcessing. It reads the current PaywallState from the view model's stateFlow and writes
 * a new one built from the stored flag and the old isProcessing value. invoke builds a fresh
 * instance through create and runs it.
 */
package paywall;

import app.callbacks.ComposableContent;
import app.core2.Continuation;
import app.coroutines.SuspendLambda;
import app.state.MutableStateHolder;
import app.util.Unit;

import eventloop.DataPlanDetails;

import paywall.model.PaywallState;

public final class UpdateStateBlock extends SuspendLambda implements ComposableContent {
    public final boolean visible;
    public final StateViewModel viewModel;

    @Override // app.callbacks.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateStateBlock) create((DataPlanDetails) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public UpdateStateBlock(StateViewModel stateViewModel, boolean z, Continuation completion) {
        super(2, completion);
        this.viewModel = stateViewModel;
        this.visible = z;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The visible value is copied, so every run writes the same flag.
        return new UpdateStateBlock(this.viewModel, this.visible, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.google.gson.internal.d_2.N(obj);
        StateViewModel stateViewModel = this.viewModel;
        MutableStateHolder stateFlow = stateViewModel.stateFlow;
        boolean isProcessing = ((PaywallState) stateFlow.getValue()).isProcessing;
        // Example: current (false, true) with visible true becomes (true, true); only the first
        // field changes.
        stateFlow.setValue(new PaywallState(this.visible, isProcessing));
        return Unit.INSTANCE;
    }
}
