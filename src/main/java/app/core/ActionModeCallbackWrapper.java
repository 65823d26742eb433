/*
 * Wraps an action-mode callback and adds host view upkeep around its calls. Creating a mode and
 * clicking items pass straight through to the wrapped callback. Preparing asks for insets to be
 * applied again to the host's sub-decor before delegating. Destroying delegates first, then tears
 * down the host's state in order: it cancels a pending popup show, fades the mode view out,
 * finishes the action bar, clears the active mode, re-requests insets and lastly notifies the
 * host.
 */
package app.core;

import android.view.MenuItem;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import actionmode.ActionModeCallback;
import actionmode.ActionModeHandle;
import menu.MenuBuilder;
import modes.SupportModeCallback;
import viewcompat.InsetsSupport;
import viewcompat.ViewAnimator;
import viewcompat.ViewSupport;

/**
 * Wrapper to add view behavior around an action mode callback.
 */
public final class ActionModeCallbackWrapper implements ActionModeCallback {

    /**
     * Wrapped callback. Every event reaches it, either unchanged or before the host teardown.
     */
    public final ActionModeCallback callback;
    /**
     * Host whose sub-decor, popup, fade animator, action bar and active-mode fields this wrapper
     * reads and writes.
     */
    public final HostActivity host;

    public ActionModeCallbackWrapper(HostActivity host, SupportModeCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final boolean onCreateActionMode(ActionModeHandle mode, MenuBuilder menu) {
        return callback.onCreateActionMode(mode, menu);
    }

    @Override
    public final boolean onPrepareActionMode(ActionModeHandle mode, MenuBuilder menu) {
        ViewGroup group = host.subDecor;
        WeakHashMap viewMap = ViewSupport.viewMap;
        // Insets are requested before the wrapped callback prepares its menu, so the sub-decor is
        // laid out again whenever the mode is prepared.
        InsetsSupport.requestApplyInsets(group);
        return callback.onPrepareActionMode(mode, menu);
    }

    @Override
    public final boolean onActionItemClicked(ActionModeHandle mode, MenuItem menuItem) {
        return callback.onActionItemClicked(mode, menuItem);
    }

    @Override
    public final void onDestroyActionMode(ActionModeHandle mode) {
        // The wrapped callback runs first, while the host still holds the mode and its views.
        callback.onDestroyActionMode(mode);

        if (host.actionModePopup != null) {
            // Drops the scheduled runnable that would show the popup, so it cannot appear after
            // the mode has ended.
            host.window.getDecorView().removeCallbacks(host.showActionModePopup);
        }
        if (host.actionModeView != null) {
            ViewAnimator running = host.fadeAnimator;
            // A fade still running is cancelled, so two animators never drive the same view's
            // alpha.
            if (running != null) {
                running.cancel();
            }
            // Fade the action mode view out
            ViewAnimator fade = ViewSupport.animate(host.actionModeView);
            fade.alpha(0f);
            // The new animator is stored on the host, so a later destroy can cancel it.
            host.fadeAnimator = fade;
            host.fadeAnimator.setListener(
                    new DisplayModelContinuation(this, 2));
        }

        PacketStats bar = host.actionBar;
        if (bar != null) {
            // The action bar is finished only when the host has one.
            bar.finish();
        }
        // Cleared before the inset request and the host notification, so both already see that no
        // mode is active.
        host.actionMode = null;

        // Finally, request that we update the insets
        ViewGroup group = host.subDecor;
        WeakHashMap viewMap = ViewSupport.viewMap;
        InsetsSupport.requestApplyInsets(group);
        // Called last, once all host state above has been reset.
        host.afterActionModeDestroyed();
    }
}
