package oo;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** A request body holding a JSON text; Retrofit sends it as it is. */
public final class JsonRequestBody {
    public final RequestBody body;

    private JsonRequestBody(RequestBody body) {
        this.body = body;
    }

    public static JsonRequestBody create(MediaType mediaType, String content) {
        return new JsonRequestBody(RequestBody.create(content, mediaType));
    }

    /** Lets the API interfaces take a JsonRequestBody as their @Body. */
    public static final class ConverterFactory extends Converter.Factory {
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit retrofit) {
            if (type != JsonRequestBody.class) {
                return null;
            }
            return (Converter<JsonRequestBody, RequestBody>) value -> value.body;
        }
    }
}
