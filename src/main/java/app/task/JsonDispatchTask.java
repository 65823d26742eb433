/*
 * Runnable that forwards a JSON payload to a() on the p8_2 owner's field a, passing the owner
 * itself as the g3_2 callback.
 */
package app.task;

import com.ironsource.g3_2;
import com.ironsource.p8_2;

import org.json.JSONObject;

public final class JsonDispatchTask implements Runnable {
    public final p8_2 owner;
    public final JSONObject payload;

    public JsonDispatchTask(p8_2 owner, JSONObject payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The cast requires the owner to implement g3_2, otherwise run throws ClassCastException.
        this.owner.a.a(this.payload, (g3_2) this.owner);
    }
}
