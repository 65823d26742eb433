package oo;

import java.util.concurrent.ExecutorService;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * OkHttp's OkHttpClient under its short name: D its WebSocket ping interval (ms), E the smallest
 * WebSocket message it compresses, b its dispatcher, a() a builder from it, c(request) a call.
 */
public final class h0_2 {
    /** A client's dispatcher; c() is its executor. */
    public static final class DispatcherView {
        private final Dispatcher dispatcher;

        DispatcherView(Dispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public ExecutorService c() {
            return dispatcher.executorService();
        }
    }

    public final OkHttpClient client;
    public final long D;
    public final long E;
    public final DispatcherView b;

    public h0_2() {
        this(new OkHttpClient());
    }

    public h0_2(g0_2 builder) {
        this(builder.build());
    }

    public h0_2(OkHttpClient client) {
        this.client = client;
        D = client.pingIntervalMillis();
        E = client.minWebSocketMessageToCompress();
        b = new DispatcherView(client.dispatcher());
    }

    public g0_2 a() {
        return new g0_2(client.newBuilder());
    }

    public so.j_2 c(k0_2 request) {
        return new so.j_2(this, request, false);
    }
}
