/*
 * Runnable that reports an interstitial load failure to the LevelPlayInterstitialListener in the
 * s6_2 owner's field c and logs the error message at CALLBACK level, skipping both when c is null.
 */
package app.task;

import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.s6_2;

public final class InterstitialLoadFailedTask implements Runnable {
    public final s6_2 owner;
    public final IronSourceError error;

    public InterstitialLoadFailedTask(s6_2 owner, IronSourceError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        LevelPlayInterstitialListener listener = owner.c;
        if (listener != null) {
            listener.onAdLoadFailed(error);
            // The error must be non-null; it is dereferenced here after the listener call.
            IronLog.CALLBACK.info("onAdLoadFailed() error = " + error.getErrorMessage());
        }
    }
}
