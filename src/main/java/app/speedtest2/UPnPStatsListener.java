/*
 * Callback that copies UPnP stats error messages (code 300) into runner.upnpStatsErrors and
 * ignores other codes and completion.
 */
package app.speedtest2;

import ci.Callback;

import app.util.AppUtils;

import rh.StatsCallback;

public final class UPnPStatsListener implements Callback, StatsCallback {

    public final SpeedTestRunner runner;

    public UPnPStatsListener(final SpeedTestRunner outer)
    {
        this.runner = outer;
    }

    @Override
    public final void onComplete()
    {
    }

    @Override
    public final void onMessage(final int position, final String s)
    {
        if (position == 300)
        {
           AppUtils.logMessage("UPnPInternetStats::Error: " + s);
            // Messages are concatenated with no separator between them.
            runner.upnpStatsErrors = runner.upnpStatsErrors + s;
        }
    }

}
