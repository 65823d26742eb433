/*
 * Runnable that passes a load failure to the LevelPlayBannerListener in the h1 owner's field d and
 * logs the error message at CALLBACK level; it does nothing when that field is null.
 */
package app.task;

import com.ironsource.h1;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public final class BannerLoadFailedTask implements Runnable {
    public final h1 banner;
    public final IronSourceError ironSourceError;

    @Override
    public final void run() {
        // Field d is read when the task runs, not when it is built, so a listener set or cleared
        // after the task is queued is the one that counts.
        LevelPlayBannerListener listener = this.banner.d;
        if (listener != null) {
            listener.onAdLoadFailed(this.ironSourceError);
            IronLog.CALLBACK.info("onAdLoadFailed() error = " + this.ironSourceError.getErrorMessage());
        }
    }

    public BannerLoadFailedTask(h1 banner, IronSourceError ironSourceError) {
        this.banner = banner;
        this.ironSourceError = ironSourceError;
    }
}
