package ve;

import app.core.v_2;

import okhttp3.internal.sse.RealEventSource;
import oo.h0_2;
import oo.k0_2;
import so.j_2;

/**
 * okhttp-sse's RealEventSource under its short name: b its request, c its client, d its call, f the
 * last event id; handler is the listener its events go to.
 */
public final class b_2 {
    public final k0_2 b;
    public h0_2 c;
    public j_2 d;
    public String f;
    final RealEventSource source;
    public final v_2 handler;

    public b_2(k0_2 request, v_2 listener) {
        this.b = request;
        this.handler = listener;
        this.source = new RealEventSource(request.request, listener);
    }

    public String getLastEventId() {
        return f;
    }

    public void setLastEventId(String id) {
        f = id;
    }
}
