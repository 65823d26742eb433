package oo;

import okhttp3.Request;

/** OkHttp's Request.Builder under its short name: h(url), d(name, value) a header, b() the request. */
public final class j0_2 {
    private final Request.Builder builder;

    public j0_2() {
        this(new Request.Builder());
    }

    j0_2(Request.Builder builder) {
        this.builder = builder;
    }

    public j0_2 h(String url) {
        builder.url(url);
        return this;
    }

    public j0_2 d(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public k0_2 b() {
        return new k0_2(builder.build());
    }
}
