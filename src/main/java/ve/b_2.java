package ve;

import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSourceListener;
import oo.h0_2;
import oo.k0_2;
import so.j_2;

/** okhttp-sse's RealEventSource under its short name: b its request, c its client, d its call, f the last event id. */
public final class b_2 {
    public final k0_2 b;
    public h0_2 c;
    public j_2 d;
    public String f;
    final RealEventSource source;

    public b_2(k0_2 request, EventSourceListener listener) {
        this.b = request;
        this.source = new RealEventSource(request.request, listener);
    }
}
