package sj;

import okhttp3.MediaType;

/** OkHttp's media-type parsing under the names the SDK calls. */
public final class MediaTypeUtils {
    private MediaTypeUtils() {
    }

    public static MediaType parse(String value) {
        return MediaType.parse(value);
    }

    public static MediaType get(String value) {
        return MediaType.get(value);
    }
}
