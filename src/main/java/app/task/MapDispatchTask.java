/*
 * Runnable that forwards q3_2 ad unit data and a map payload to a() on the p8_2 owner's field a,
 * passing the owner as the f3_2 argument.
 */
package app.task;

import com.ironsource.f3_2;
import com.ironsource.p8_2;
import com.ironsource.q3_2;

import java.util.Map;

public final class MapDispatchTask implements Runnable {
    public final p8_2 owner;
    public final q3_2 adUnitData;
    public final Map payload;

    @Override
    public final void run() {
        // The owner must implement f3_2 or the cast throws ClassCastException.
        this.owner.a.a(this.adUnitData, this.payload, (f3_2) this.owner);
    }

    public MapDispatchTask(p8_2 owner, q3_2 adUnitData, Map payload) {
        this.owner = owner;
        this.adUnitData = adUnitData;
        this.payload = payload;
    }
}
