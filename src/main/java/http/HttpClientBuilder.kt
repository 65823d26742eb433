package http

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** OkHttp's client builder with the redirect and retry switches as properties. */
class HttpClientBuilder {
    internal val builder = OkHttpClient.Builder()
    var followRedirects: Boolean = true
    var followSslRedirects: Boolean = true
    var retryOnConnectionFailure: Boolean = true

    fun connectTimeout(timeout: Long, unit: TimeUnit) = apply { builder.connectTimeout(timeout, unit) }
    fun readTimeout(timeout: Long, unit: TimeUnit) = apply { builder.readTimeout(timeout, unit) }
    fun writeTimeout(timeout: Long, unit: TimeUnit) = apply { builder.writeTimeout(timeout, unit) }
    fun addInterceptor(interceptor: Interceptor) = apply { builder.addInterceptor(interceptor) }

    fun build(): OkHttpClient = builder
        .followRedirects(followRedirects)
        .followSslRedirects(followSslRedirects)
        .retryOnConnectionFailure(retryOnConnectionFailure)
        .build()
}
