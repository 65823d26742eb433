package bi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import app.util.AppUtils;
import common.NetworkUtils;
import prefs.AppPreferences;

/**
 * Network readings shared by the speed test: the CDN cache statuses the download workers see, the
 * Wi-Fi link speed, the device's address and small look-ups.
 */
public final class NetworkStats2 {
    /** "HIT;MISS;…": one entry per download response that carried a CF-Cache-Status header. */
    public static String cfStatus = "";

    private NetworkStats2() {
    }

    /** The Wi-Fi link speed (Mbps) while on Wi-Fi, else null. */
    public static Integer getLinkSpeed(Context context) {
        if (!NetworkUtils.isWifiConnected(context)) {
            return null;
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null ? null : info.getLinkSpeed();
    }

    /**
     * The text at url, at most maxBytes of it; "" on failure. The SDK's look-up services go where
     * the server setting points (AppPreferences.resolve).
     */
    public static String readUrl(long maxBytes, String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(AppPreferences.resolve(url)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            byte[] buffer = new byte[(int) maxBytes];
            int length = 0;
            try (InputStream in = connection.getInputStream()) {
                int read;
                while (length < buffer.length && (read = in.read(buffer, length, buffer.length - length)) > 0) {
                    length += read;
                }
            }
            return new String(buffer, 0, length, StandardCharsets.UTF_8);
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The first IPv4 address of the named interface (any interface for ""), not loopback; "" if none. */
    public static String getIpAddress(String interfaceName) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!interfaceName.isEmpty() && !interfaceName.equals(networkInterface.getName())) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logStackTrace(e);
        }
        return "";
    }
}
