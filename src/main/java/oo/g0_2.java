package oo;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

/** OkHttp's OkHttpClient.Builder under its short name: e its event listener factory, c(protocols). */
public final class g0_2 {
    private final OkHttpClient.Builder builder;
    public cd.e0_2 e;

    g0_2(OkHttpClient.Builder builder) {
        this.builder = builder;
    }

    public g0_2 c(List<Protocol> protocols) {
        builder.protocols(protocols);
        return this;
    }

    OkHttpClient build() {
        if (e != null) {
            builder.eventListenerFactory(e);
        }
        return builder.build();
    }
}
