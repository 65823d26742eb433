package rest

import okhttp3.Call
import oo.JsonRequestBody
import qp.ApiCall
import retrofit2.Retrofit

/** Retrofit's builder with its call factory and converter list as properties; API methods return ApiCall. */
class RestBuilder {
    private var baseUrl: String? = null
    var callFactory: Call.Factory? = null
    val converterFactories: MutableList<retrofit2.Converter.Factory> = ArrayList()

    fun baseUrl(url: String) = apply { baseUrl = url }

    fun build(): Retrofit {
        val builder = Retrofit.Builder().baseUrl(baseUrl!!).addCallAdapterFactory(ApiCall.AdapterFactory())
            .addConverterFactory(JsonRequestBody.ConverterFactory())
        callFactory?.let { builder.callFactory(it) }
        converterFactories.forEach { builder.addConverterFactory(it) }
        return builder.build()
    }
}
