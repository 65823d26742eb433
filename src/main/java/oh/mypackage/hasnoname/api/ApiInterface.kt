package oh.mypackage.hasnoname.api

import com.google.gson.annotations.SerializedName
import oh.mypackage.hasnoname.feature.home.datasavingtips.model.DataSavingTipsDTO
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The IP-location service the speed-test screen asks for the device's public address, and the tips
 * CMS the tips list pages through.
 */
interface ApiInterface {
    @GET("json")
    suspend fun getIpLocation(): Response<IpLocation>

    /** One page of data-saving tips (Strapi's populate, pagination and sort parameters). */
    @GET("api/data-saving-tips")
    fun getDataSavingTips(
        @Query("populate") populate: String,
        @Query("pagination[page]") page: String,
        @Query("pagination[pageSize]") pageSize: String,
        @Query("sort") sort: String
    ): Call<DataSavingTipsDTO>
}

/** The part of the IP-location answer the screen reads: the public address (the service's `query`). */
data class IpLocation(
    @SerializedName("query") val ip: String?
)
