package app.speedtest2;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.bradania.android.sdk.Public.Model.Client;
import com.bradania.android.sdk.Public.Model.Location;
import com.bradania.android.sdk.Public.Model.UserObject;
import com.bradania.android.sdk.Public.Model.UserObjectWrapper;
import com.bradania.android.sdk.Public.Server;

import eventloop.LatencyTester;

import di.ApiService;

import common.DeviceInfoProvider;
import common.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import qp.ApiResponse;

import rh.ColoMaps;

import prefs.AppPreferences;

import telephony.SettingsManager;

public abstract class ServerSelector {

    /**
     * Measures the latency of each candidate server and returns the one with
     * the lowest latency. If only one server is available it skips the
     * measurement entirely.
     *
     * When the device is not on the connection checked by the network utils,
     * the network operator name is stored as the server's user ISP.
     *
     * For servers on the CDN host, it also queries the Cloudflare trace
     * endpoint ("/cdn-cgi/trace") to resolve the city and country name from
     * the colo identifier.
     */
    public static Server selectBestServer(final Context context, final List<Server> candidates) {
        Server winner = null;

        final int count = candidates.size();

        if (count == 1) {
            winner = candidates.get(0);
        } else {
            long bestLatency = 100000;  // definitely big enough number, ensure to pick server with latency lower than it

            for (final Server server : candidates)
            {
                final String host = server.Domain;

                final long avgLatency = (int) LatencyTester.measure(host, 3, 2).averageLatency;

                if (avgLatency > 0 && avgLatency < bestLatency) {
                    bestLatency = avgLatency;
                    winner = server;
                }
            }
        }

        if (!NetworkUtils.isWifiConnected(context)) {
            SettingsManager.getInstance().getClass();
            final TelephonyManager telephonyManager = SettingsManager.getTelephonyManager(context);
            if (telephonyManager != null && winner != null) {
                    winner.UserISP = telephonyManager.getNetworkOperatorName();
            }
        }

        // servers behind the Cloudflare CDN report the colo that served the request on their trace page
        if (winner != null && winner.Domain.contains("cdn-hosts.example"))
        {
            try
            {
                final String domain = "https://" + winner.Domain;
                final String url = domain + "/cdn-cgi/trace";
                final ApiResponse apiResponse = ((ApiService) com.google.gson.internal.e_2.b().c).getText(url).execute();
                final String response = (String) apiResponse.body;

                final HashMap<String, String> traceInfo = new HashMap<String, String>();

                final String[] lines = response.split("\\r?\\n");  // lines end in "\r\n" or "\n"
                for (final String line : lines)
                {
                    final String[] tokens = line.split("=");
                    if (tokens.length == 2)
                    {
                        traceInfo.put(tokens[0],tokens[1]);
                    }
                }
                final String cloudflareColo = traceInfo.get("colo");

                if (cloudflareColo != null)
                {
                    final String city = (String) ColoMaps.cityByColo.get(cloudflareColo);
                    final String countryCode = (String) ColoMaps.countryByColo.get(cloudflareColo);
                    if (city != null && countryCode != null)
                    {
                        winner.Location.City = city;
                        final Locale targetLocale = new Locale("", countryCode);
                        winner.Location.Country = targetLocale.getDisplayCountry(new Locale("en"));
                        winner.Location.CountryCode = countryCode;
                    }
                }
            }
            catch (final Exception ce)
            {
            }
        }

        return winner;
    }

    /**
     * Requests the server list from the API at the stored address with
     * "?packageName=..." and the device's user data. The query also carries
     * the network operator (MNC) and the active connection type when a
     * telephony manager is available.
     *
     * Returns null if the request fails.
     */
    public static ApiResponse requestServerList(final Context context)
    {
        final String apiGateway = AppPreferences.getInstance(context).apiUrl;
        AppPreferences.update(context,null);

        final UserObjectWrapper wrapper;
        {
            final String userLocale = DeviceInfoProvider.getInstance(context).getUserLocale();
            final Client userClient = new Client(AppPreferences.clientInfo);
            final Location userLocation = new Location(context);
            final UserObject user = new UserObject(userLocale, userClient, userLocation);
            wrapper = new UserObjectWrapper(user);
        }

        String url = apiGateway + "?packageName=" + context.getPackageName();

        {
            SettingsManager.getInstance().getClass();
            final TelephonyManager telephonyManager = SettingsManager.getTelephonyManager(context);

            if (telephonyManager != null)
            {
                final String networkOperator = telephonyManager.getNetworkOperator();
                if (networkOperator != null && !networkOperator.isEmpty())
                {
                    url += "&mnc=" + networkOperator;
                }
                url += "&activeConnection=" + NetworkUtils.getActiveConnection(context, telephonyManager);
            }
        }

        try
        {
            final ApiResponse apiResponse = ((ApiService) com.google.gson.internal.e_2.b().c).getServers(url, wrapper).execute();

            return apiResponse;

        }
        catch (final Exception e)
        {
            return null;
        }
    }

    /**
     * Requests the server list from the API and returns the server with the
     * lowest latency. If the API rejects the request with an "ISP mismatch"
     * error, an empty Server is returned; on any other failure null.
     */
    public static Server requestBestServer(final Context context)
    {
        final String apiGateway = AppPreferences.getInstance(context).apiUrl;
        AppPreferences.update(context,null);

        final UserObjectWrapper wrapper;
        {
            final String userLocale = DeviceInfoProvider.getInstance(context).getUserLocale();
            final Client userClient = new Client(AppPreferences.clientInfo);
            final Location userLocation = new Location(context);
            final UserObject user = new UserObject(userLocale, userClient, userLocation);
            wrapper = new UserObjectWrapper(user);
        }

        String url = apiGateway + "?packageName=" + context.getPackageName();

        {
            SettingsManager.getInstance().getClass();
            final TelephonyManager telephonyManager = SettingsManager.getTelephonyManager(context);

            if (telephonyManager != null)
            {
                final String networkOperator = telephonyManager.getNetworkOperator();
                if (networkOperator != null && !networkOperator.isEmpty())
                {
                    url += "&mnc=" + networkOperator;
                }
                url += "&activeConnection=" + NetworkUtils.getActiveConnection(context, telephonyManager);
            }
        }

        try
        {
            final ApiResponse apiResponse = ((ApiService) com.google.gson.internal.e_2.b().c).getServers(url, wrapper).execute();

            if (apiResponse.raw.isSuccessful())
            {
                final List<Server> servers = (List<Server>) apiResponse.body;
                return selectBestServer(context,servers);
            }
            else
            {
                final String apiResponseJsonString = apiResponse.errorBody.string();

                if (apiResponseJsonString.contains("ISP mismatch"))
                {
                    final Server emptyServer  = new Server();
                    return emptyServer;
                }
            }
        }
        catch (final Exception e)
        {
        }
        return null;
    }
}
