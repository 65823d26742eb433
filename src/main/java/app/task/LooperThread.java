/*
 * Thread that runs an Android message loop and exposes a Handler bound to it.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

public final class LooperThread extends Thread {
    public Handler threadHandler;

    @Override
    public final void run() {
        Looper.prepare();
        // Created after Looper.prepare so it binds to this thread's looper; creating a Handler on
        // a thread without a looper throws.
        this.threadHandler = new Handler();
        Looper.loop();
    }

    public final Handler getHandler() {
        // Returns null until run has reached the assignment above, so callers must wait after
        // start().
        return this.threadHandler;
    }
}
