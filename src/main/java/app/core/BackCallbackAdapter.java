/*
 * Routes a platform back gesture by `kind`: 1 runs the target as a Runnable, 0 calls `handleBack`
 * on a HostActivity, and any other value passes the target to `InMobiAdActivity.a`.
 */
package app.core;

import android.window.OnBackInvokedCallback;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class BackCallbackAdapter implements OnBackInvokedCallback {

    /**
     * Must match the runtime type of `target`, or the cast fails with ClassCastException when back
     * is invoked.
     */
    public final int kind;
    public final Object target;

    public BackCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (kind) {
            case 1  : ((Runnable)target).run();
                break;
            case 0  : ((HostActivity)target).handleBack();
                break;
            default : InMobiAdActivity.a((InMobiAdActivity) target);
        }
    }
}
