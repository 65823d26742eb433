/*
 * A suspendable block that reads the premium status from the view model's repository and stores it
 * in the static PremiumFlags.isPremiumUser. It then replaces the view model's UI state with a
 * ready state that carries that flag. invoke builds a fresh copy through create, runs
 * invokeSuspend once on it, and returns NoResult. Nothing in the block waits or suspends.
 */
package app.menu;

import core.NoResult;

import coroutine.SuspendingBlock;

import functions.BinaryFunction;

import premium.PremiumFlags;

import resume.ContinuationHandle;

import runtime.MutableValue;

import tasks.TaskScope;

public final class MenuLoadEffect extends SuspendingBlock implements BinaryFunction {
    public final MenuViewModel $viewModel;

    public MenuLoadEffect(MenuViewModel menuViewModel, ContinuationHandle continuation) {
        super(2, continuation);
        this.$viewModel = menuViewModel;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new MenuLoadEffect(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MenuLoadEffect effect = (MenuLoadEffect) create((TaskScope) scope, (ContinuationHandle) continuation);
        NoResult result = NoResult.INSTANCE;
        effect.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.google.gson.internal.d_2.N(obj);
        MenuViewModel viewModel = this.$viewModel;
        // The static is written first, and the state below reads it back, so the new state and
        // every other reader of PremiumFlags see the same value.
        PremiumFlags.isPremiumUser = viewModel.repository.isPremiumUser();
        MutableValue uiState = viewModel._uiState;
        MenuScreenState menuScreenState = (MenuScreenState) uiState.getValue();
        boolean isPremiumUser = PremiumFlags.isPremiumUser;
        // isDataReady is always true here, and neither field of the previous state is carried
        // over.
        uiState.setValue(new MenuScreenState(true, isPremiumUser));
        return NoResult.INSTANCE;
    }
}
