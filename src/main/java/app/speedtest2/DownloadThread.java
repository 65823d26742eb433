/*
 * Downloads one URL over and over, adding the bytes received to bytesRead until stopRequested is
 * set. Each pass opens a fresh GET and appends any CF-Cache-Status header to
 * NetworkStats2.cfStatus. It records the time until the body stream opens in the static
 * connectTime, then drains the body in 4 KB reads. If a pass ends without a stop request, the URL
 * gets a new "&retry=<uuid>" suffix and the download starts again. finished becomes true once run
 * exits.
 */
package app.speedtest2;

import bi.NetworkStats2;

import app.util.AppUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public final class DownloadThread extends Thread {
    public final int index;
    /**
     * Static and shared by every instance, so it holds whichever thread's timing was written last.
     */
    public static Long connectTime = (long) 0;
    public boolean finished = false;
    public String url;
    /**
     * Volatile so a stop set from another thread is seen here. It is checked only after a read
     * returns, so a stalled read can delay stopping by up to the 60-second read timeout.
     */
    public volatile Boolean stopRequested = Boolean.valueOf(false);
    /**
     * Cumulative across retries; it is never reset between passes.
     */
    public long bytesRead = 0;
    public String cacheStatus = "";

    public static Long getConnectTime() {
        return connectTime;
    }

    public DownloadThread(final int index, final String url) {
        this.index = index;
        this.url = url;
    }

    public static void applyTlsSettings(HttpURLConnection connection) {
        // HTTPS connections keep the platform's certificate and host name checks
    }

    @Override
    public final void run() {
        int n = this.index;
        try {
            while (true) {
            AppUtils.logFormatted("run:Start:%d:%s", new Object[]{n, this.url});
            long n2 = System.currentTimeMillis();
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(this.url).openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(false);

            httpURLConnection.setConnectTimeout(60000);
            httpURLConnection.setReadTimeout(60000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setDefaultUseCaches(false);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestProperty("Connection", "close");
            applyTlsSettings(httpURLConnection);

            try {
                // Reading a header sends the request and waits for the response headers, so
                // connectTime measured later includes that wait.
                this.cacheStatus = httpURLConnection.getHeaderField("CF-Cache-Status");

                if (this.cacheStatus != null && !this.cacheStatus.isEmpty()) {
                    // The lock keeps concurrent threads' appends to the shared string from
                    // overwriting one another.
                    synchronized (NetworkStats2.class) {
                        NetworkStats2.cfStatus = NetworkStats2.cfStatus + this.cacheStatus + ";";
                    }
                }
            }
            catch(Exception e) {
                AppUtils.logStackTrace(e);
            }

            try {
                InputStream inputStream = httpURLConnection.getInputStream();
                connectTime = System.currentTimeMillis() - n2;
                AppUtils.logFormatted("Connected:%d:%s", n, this.url);
                byte[] buffer = new byte[4096];
                n2 = System.currentTimeMillis();

                while (true) {
                    int x = inputStream.read(buffer);

                    if (x != -1) {
                            this.bytesRead += x;
                            // The stop check comes after counting, so the bytes of the last read
                            // are included.
                            if (stopRequested) {
                                AppUtils.logFormatted("run:Break:%d:%s|%d", n, this.url, System.currentTimeMillis() - n2);
                                break;
                            }
                    } else {
                        break;
                    }
                }

                inputStream.close();
            } catch (Exception ex) {
                AppUtils.logException(ex, "run:%d", n);
            } finally {
                httpURLConnection.disconnect();
            }

            if (!this.stopRequested) {
                // Index -1 is never retried; the exception ends run through the outer catch.
                if (n != -1) {
                    String a = this.url;
                    // The old suffix is cut off before a new one is added, so "u&retry=a" becomes
                    // "u&retry=b" rather than growing. Each retry therefore requests a distinct
                    // URL.
                    if (a.contains("&retry=")) {
                        a = a.substring(0, a.lastIndexOf("&retry="));
                    }

                    this.url = a + "&retry=" + UUID.randomUUID().toString();
                    AppUtils.logFormatted("!!! run RECURSIVE CALL %d|%s", n, this.url);
                    continue;
                } else {
                    throw new Exception("RECURSIVE CALL FOR -1 THREAD");
                }
            }
            break;
            }
        } catch (Exception ex2) {
            AppUtils.logException(ex2, "run:%d", n);
        }

        AppUtils.logFormatted("run:Stop:%d:%s", n, this.url);
        AppUtils.logMessage("DownloadWorkerThread STOP -> " + Thread.currentThread().getName() + " " + android.os.Process.myTid());
        // Exceptions are caught above, so this line is reached on every exit path.
        this.finished = true;
    }
}
