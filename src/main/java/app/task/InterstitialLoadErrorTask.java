/*
 * Runnable that gives an interstitial load failure to the InterstitialListener in the s6_2 owner's
 * field b, then hands the owner and a message with the error text to the static s6_2.b; nothing
 * happens when b is null.
 */
package app.task;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.s6_2;

public final class InterstitialLoadErrorTask implements Runnable {
    public final s6_2 logger;
    public final IronSourceError error;

    public InterstitialLoadErrorTask(s6_2 logger, IronSourceError err) {
        this.logger = logger;
        this.error = err;
    }

    @Override
    public void run() {
        InterstitialListener listener = this.logger.b;
        if (listener != null) {
            listener.onInterstitialAdLoadFailed(this.error);
            s6_2.b(this.logger, "onInterstitialAdLoadFailed() error=" + this.error.getErrorMessage());
        }
    }
}
