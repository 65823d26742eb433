package logging

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/** OkHttp's logging interceptor; level 1..4 is none, basic, headers, body. */
class LoggingInterceptor(logger: HttpLoggingInterceptor.Logger) : Interceptor {
    private val interceptor = HttpLoggingInterceptor(logger)

    var level: Int = 1
        set(value) {
            field = value
            interceptor.level = HttpLoggingInterceptor.Level.values()[value - 1]
        }

    override fun intercept(chain: Interceptor.Chain): Response = interceptor.intercept(chain)
}
