/*
 * Runnable that forwards a message, an ad unit id and its q3_2 data to a() on the p8_2 owner's
 * field a, with the owner itself as the g3_2 argument.
 */
package app.task;

import com.ironsource.g3_2;
import com.ironsource.p8_2;
import com.ironsource.q3_2;

public final class LoadRequestTask implements Runnable {
    public final p8_2 owner;
    public final String message;
    public final String adUnitId;
    public final q3_2 adUnitData;

    public LoadRequestTask(p8_2 owner, String message, String adUnitId, q3_2 adUnitData) {
        this.owner = owner;
        this.message = message;
        this.adUnitId = adUnitId;
        this.adUnitData = adUnitData;
    }

    @Override
    public final void run() {
        // All four values are captured at construction, so the call uses them as they were when
        // the task was built.
        this.owner.a.a(this.message, this.adUnitId, this.adUnitData, (g3_2) this.owner);
    }
}
