package app.speedtest

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

// R8's names for OkHttp's client builder timeouts, as the speed-test view-model calls them.

/** readTimeout */
internal fun OkHttpClient.Builder.d(timeout: Long, unit: TimeUnit): OkHttpClient.Builder = readTimeout(timeout, unit)

/** connectTimeout */
internal fun OkHttpClient.Builder.b(timeout: Long, unit: TimeUnit): OkHttpClient.Builder = connectTimeout(timeout, unit)
