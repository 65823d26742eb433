package so;

import okhttp3.Callback;
import okhttp3.internal.connection.RealCall;
import oo.h0_2;
import oo.k0_2;

/** OkHttp's RealCall under its short name: e(callback) enqueues it, r is whether it was cancelled. */
public final class j_2 {
    private final RealCall call;
    public volatile boolean r;

    public j_2(h0_2 client, k0_2 request, boolean forWebSocket) {
        call = new RealCall(client.client, request.request, forWebSocket);
    }

    public void e(Callback callback) {
        call.enqueue(callback);
    }

    public void cancel() {
        r = true;
        call.cancel();
    }
}
