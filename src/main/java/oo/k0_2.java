package oo;

import okhttp3.Headers;
import okhttp3.Request;

/** OkHttp's Request under its short name: c its headers, b() a builder from it. */
public final class k0_2 {
    /** A request's headers; b(name) is the header's value. */
    public static final class HeaderView {
        private final Headers headers;

        HeaderView(Headers headers) {
            this.headers = headers;
        }

        public String b(String name) {
            return headers.get(name);
        }
    }

    public final Request request;
    public final HeaderView c;

    public k0_2(Request request) {
        this.request = request;
        this.c = new HeaderView(request.headers());
    }

    public j0_2 b() {
        return new j0_2(request.newBuilder());
    }
}
