package xc;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import oo.h0_2;

/** Holds a shared client; kind 4 is the one for event streams, which waits for events without a read timeout. */
public final class c_2 {
    public final Object c;

    public c_2(int kind) {
        c = new h0_2(new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build());
    }
}
