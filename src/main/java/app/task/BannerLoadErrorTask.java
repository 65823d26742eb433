/*
 * Runnable that delivers a banner load failure to the BannerListener held in the h1 owner's field
 * b and then logs the error message at CALLBACK level.
 */
package app.task;

import com.ironsource.h1;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public final class BannerLoadErrorTask implements Runnable {
    public final h1 manager;
    public final IronSourceError error;

    @Override
    public void run() {
        BannerListener listener = this.manager.b;
        if (listener != null) {
            listener.onBannerAdLoadFailed(this.error);
            // The message is read only after the listener has run, so the error must be non-null
            // or this line throws after the callback.
            IronLog.CALLBACK.info("onBannerAdLoadFailed() error = " + this.error.getErrorMessage());
        }
    }

    public BannerLoadErrorTask(h1 banner, IronSourceError error) {
        this.manager = banner;
        this.error = error;
    }
}
