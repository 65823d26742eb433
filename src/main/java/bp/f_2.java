package bp;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.WebSocketListener;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketExtensions;
import okio.ByteString;
import oo.k0_2;

/**
 * OkHttp's RealWebSocket under its short name: f its Sec-WebSocket-Key, g the upgrade call,
 * c(error, response) fails it, w the protocols a WebSocket client speaks. The key is made from the
 * same random bytes the RealWebSocket takes for its own.
 */
public final class f_2 {
    public static final List<Protocol> w = Collections.singletonList(Protocol.HTTP_1_1);

    public RealWebSocket ws;
    public final String f;
    public so.j_2 g;
    private final TaskRunner taskRunner;
    private final k0_2 request;
    private final WebSocketListener listener;
    private final long seed;
    private final long pingIntervalMillis;
    private final long minimumDeflateSize;

    public f_2(TaskRunner taskRunner, k0_2 request, WebSocketListener listener, Random random, long pingIntervalMillis,
            long minimumDeflateSize) {
        this.taskRunner = taskRunner;
        this.request = request;
        this.listener = listener;
        this.seed = random.nextLong();
        this.pingIntervalMillis = pingIntervalMillis;
        this.minimumDeflateSize = minimumDeflateSize;
        byte[] nonce = new byte[16];
        new Random(seed).nextBytes(nonce);
        f = ByteString.of(nonce).base64();
        ws = withExtensions(new WebSocketExtensions());
    }

    /** The socket again, with the extensions the server agreed to; its key stays the same. */
    public RealWebSocket withExtensions(WebSocketExtensions extensions) {
        ws = new RealWebSocket(taskRunner, request.request, listener, new Random(seed), pingIntervalMillis, extensions,
                minimumDeflateSize);
        return ws;
    }

    public void c(Exception error, Response response) {
        ws.failWebSocket(error, response);
    }
}
