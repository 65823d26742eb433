package http;

import okhttp3.Request;

/** OkHttp's Request under this name (Request is final, so this holds one). */
public final class OutgoingRequest {
    public final Request request;

    public OutgoingRequest(Request request) {
        this.request = request;
    }
}
