package bi;

/**
 * Network readings shared by the speed test: the CDN cache statuses the download workers see.
 */
public final class NetworkStats2 {
    /** "HIT;MISS;…": one entry per download response that carried a CF-Cache-Status header. */
    public static String cfStatus = "";

    private NetworkStats2() {
    }
}
