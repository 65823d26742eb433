package http;

import okhttp3.Response;

/** OkHttp's Response.Builder under this name, for the response headers an exchange reads. */
public final class ResponseHeaderBuilder {
    public final Response.Builder builder;

    public ResponseHeaderBuilder(Response.Builder builder) {
        this.builder = builder;
    }
}
