package http

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/** The OkHttp client a builder describes, as the call factory of a Retrofit client. */
class HttpClient(builder: HttpClientBuilder) : Call.Factory {
    val client: OkHttpClient = builder.build()

    override fun newCall(request: Request): Call = client.newCall(request)
}
