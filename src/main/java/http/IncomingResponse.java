package http;

import okhttp3.Response;

/** OkHttp's Response under this name (Response is final, so this holds one). */
public final class IncomingResponse {
    public final Response response;

    public IncomingResponse(Response response) {
        this.response = response;
    }
}
