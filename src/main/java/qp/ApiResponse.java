package qp;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** A Retrofit response as the SDK reads it: the raw response, its status and the body or error body. */
public final class ApiResponse {
    public final Response raw;
    public final Status rawResponse;
    public final Object body;
    public final ResponseBody errorBody;

    /** The HTTP status of the raw response. */
    public static final class Status {
        public final int code;

        Status(int code) {
            this.code = code;
        }
    }

    public ApiResponse(retrofit2.Response<?> response) {
        raw = response.raw();
        rawResponse = new Status(response.code());
        body = response.body();
        errorBody = response.errorBody();
    }

    public boolean isSuccessful() {
        return raw.isSuccessful();
    }

    public Object body() {
        return body;
    }

    public ResponseBody errorBody() {
        return errorBody;
    }
}
