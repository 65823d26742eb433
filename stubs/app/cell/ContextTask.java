// Stands for the UPnP probe's set-up task (kind 6) that looks for the LAN router's gateway before a
// speed test; there is no router here (see rh.UpnpProbe), so it tells its callback it is done.
package app.cell;

import android.content.Context;

import ci.Callback;

public final class ContextTask implements Runnable {
    private final Context context;
    private final Object callback;
    private final int kind;

    public ContextTask(Context context, Object callback, int kind) {
        this.context = context;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Callback) callback).onComplete();
    }
}
