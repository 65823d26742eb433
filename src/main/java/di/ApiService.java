package di;

import com.bradania.android.sdk.Public.Model.UserObjectWrapper;
import com.bradania.android.sdk.Public.Server;

import java.util.List;

import oo.JsonRequestBody;
import qp.ApiCall;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** The measurement SDK's HTTP API: speed-test server list, trace look-ups and log uploads. */
public interface ApiService {
    @POST
    ApiCall<List<Server>> getServers(@Url String url, @Body UserObjectWrapper user);

    @GET
    ApiCall<String> getText(@Url String url);

    @POST
    ApiCall<String> postLogs(@Url String url, @Body JsonRequestBody body);

    @POST
    ApiCall<String> sendLog(@Url String url, @Body JsonRequestBody body);
}
