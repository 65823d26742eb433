package oh.mypackage.hasnoname.api

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.GET

/** The IP-location service the speed-test screen asks for the device's public address. */
interface ApiInterface {
    @GET("json")
    suspend fun getIpLocation(): Response<IpLocation>
}

/** The part of the IP-location answer the screen reads: the public address (the service's `query`). */
data class IpLocation(
    @SerializedName("query") val ip: String?
)
