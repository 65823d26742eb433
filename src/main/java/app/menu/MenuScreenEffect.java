/*
 * Runs once the menu is shown. It logs a "menu_viewed" analytics event with the stored context,
 * launches a MenuLoadEffect on ExecutionContexts.background to reload the premium state into the
 * view model, and clears PremiumFlags.pendingRefresh. Like MenuLoadEffect, invoke makes a copy
 * through create and runs invokeSuspend on it directly, returning NoResult.
 */
package app.menu;

import android.content.Context;

import androidx.lifecycle.x0_2;

import analytics.Analytics;

import core.CoreUtils;
import core.NoResult;

import coroutine.SuspendingBlock;

import functions.BinaryFunction;

import premium.PremiumFlags;

import resume.ContinuationHandle;

import tasks.ExecutionContexts;
import tasks.TaskScope;

public final class MenuScreenEffect extends SuspendingBlock implements BinaryFunction {
    public final Context $appContext;
    public final MenuViewModel $viewModel;

    public MenuScreenEffect(Context context, MenuViewModel menuViewModel, ContinuationHandle continuation) {
        super(2, continuation);
        this.$appContext = context;
        this.$viewModel = menuViewModel;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new MenuScreenEffect(this.$appContext, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MenuScreenEffect effect = (MenuScreenEffect) create((TaskScope) scope, (ContinuationHandle) continuation);
        NoResult result = NoResult.INSTANCE;
        effect.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.google.gson.internal.d_2.N(obj);
        Analytics.logEvent(this.$appContext, "menu_viewed", null);
        MenuViewModel viewModel = this.$viewModel;
        // Reload the menu state on a background context
        CoreUtils.launch(x0_2.f(viewModel), ExecutionContexts.background, null, new MenuLoadEffect(viewModel, null), 2);
        // Cleared in the same call that starts the reload, so the flag does not depend on how or
        // when MenuLoadEffect finishes.
        PremiumFlags.pendingRefresh = false;
        return NoResult.INSTANCE;
    }
}
