/*
 * A two-argument suspend block that, when run, logs a "data_usage_viewed" analytics event with the
 * stored context, asks the stored view model to check permissions with that context, and sets the
 * static DataUsageState.viewed flag. invoke casts its two arguments, builds a fresh instance
 * through create bound to the given continuation, and runs invokeSuspend on it, so every run
 * reuses the same captured context and view model.
 */
package app.functional;

import android.content.Context;

import app.analytics.Analytics;
import app.callbacks.ComposableContent;
import app.core2.Continuation;
import app.coroutines.SuspendLambda;
import app.home.DataUsageViewModel;
import app.util.Unit;

import datausage.DataUsageState;

import eventloop.DataPlanDetails;

public final class MarkDataUsageViewed extends SuspendLambda implements ComposableContent {
    public final Context context;
    public final DataUsageViewModel viewModel;

    @Override // app.callbacks.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to DataPlanDetails but create ignores it; only the
        // continuation reaches the new instance.
        return ((MarkDataUsageViewed) create((DataPlanDetails) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MarkDataUsageViewed(Context context, Continuation completion, DataUsageViewModel dataUsageViewModel) {
        super(2, completion);
        this.context = context;
        this.viewModel = dataUsageViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MarkDataUsageViewed(this.context, continuation, this.viewModel);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.google.gson.internal.d_2.N(obj);
        Analytics.logEvent(this.context, "data_usage_viewed", null);
        DataUsageViewModel dataUsageViewModel = this.viewModel;
        dataUsageViewModel.checkPermissions(this.context);
        // The flag is static, so it is seen by every reader of DataUsageState, not only by this
        // view model.
        DataUsageState.viewed = true;
        return Unit.INSTANCE;
    }
}
