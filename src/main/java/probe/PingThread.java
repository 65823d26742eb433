/*
 * Pings the Wi-Fi DHCP gateway with the system ping command and stores each output line, under a
 * shared counter, in a sorted map. run builds the command from bundle values, starts the process
 * and hands its error stream to a kind-0 DispatchTask on a second thread while it reads standard
 * output itself. Both readers stop at end of stream, at a wall-clock deadline or when running
 * turns false. The process is destroyed and the helper thread interrupted however the read ends.
 */
package probe;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import static app.util.AppUtils.logFormatted;
import static app.util.AppUtils.logMessage;
import static app.util.AppUtils.logStackTrace;

public final class PingThread extends Thread {
    public final boolean routerPing;
    public final AtomicInteger idCounter;
    public boolean running = true;
    public final String gateway;
    public final int count;
    /**
     * Arrives in milliseconds; run divides it and deadlineMs by 1000 with integer division, so
     * ping gets whole seconds, e.g. 5000 becomes 5 and 1500 becomes 1.
     */
    public int timeoutMs;
    public int deadlineMs;
    public double interval;
    /**
     * Created only in run, so it stays null until the thread starts; values are time|line strings.
     */
    public TreeMap results;
    public Thread pingProcessThread;

    public PingThread(Context context, Bundle bundle) {
        gateway = Formatter.formatIpAddress(((WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE))
                .getDhcpInfo()
                .gateway);
        count = bundle.getInt("pingCount", 370);
        timeoutMs = bundle.getInt("pingTimeout", 5000);
        deadlineMs = bundle.getInt("pingDeadline", 370000);
        interval = bundle.getInt("pingSleep", 1000);
        routerPing = bundle.getBoolean("routerPing", true);
        idCounter = new AtomicInteger(0);
    }

    @Override
    public final void run() {
        if (routerPing) {
            timeoutMs /= 1000;
            deadlineMs /= 1000;
            interval /= 1000;
            // Example: pingSleep 100 gives 0.1 s, which is raised to 0.2 s.
            if (interval < 0.20) {
                interval = 0.20;
            }

            results = new TreeMap();

            BufferedReader out = null;
            Process loc = null;
            try {
                String commands = "ping -c " + count +
                        " -i " + interval +
                        " -n -s 32 -t 128 -w " + deadlineMs +
                        " -W " + timeoutMs +
                        " -v " + gateway;
                Object[] args = new Object[1];
                args[0] = commands;
                logFormatted("ProbeCommands:GetPing: %s", args);
                loc = Runtime.getRuntime().exec(commands);
                logMessage("Ping process after exec() | " + loc.toString());
                // The deadline goes back from seconds to milliseconds: the default 370000 ms
                // becomes 370 s, giving an end 370000 ms from now.
                long end = System.currentTimeMillis() + deadlineMs * 1000;
                out = new BufferedReader(new InputStreamReader(loc.getInputStream()));
                logMessage("Ping process after process.getInputStream()");
                // Error output is collected on a separate thread
                pingProcessThread = new Thread(new DispatchTask(0, end, this, loc));
                pingProcessThread.start();
                String line;
                while ((line = out.readLine()) != null
                        && System.currentTimeMillis() < end
                        && running) {
                    results.put(idCounter.incrementAndGet(), System.currentTimeMillis() + "|" + line);

                    logMessage("RESULT -> ID: " + idCounter.get() + " | " + line);
                    logMessage("---------------");
                }
                pingProcessThread.interrupt();
            } catch (Exception e) {
                logStackTrace(e);
            } finally {
                if (pingProcessThread != null) {
                    pingProcessThread.interrupt();
                }
                if (loc != null) {
                    loc.destroy();
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception e) {
                        logStackTrace(e);
                    }
                }
            }
        } else {
            logMessage("PING test not allow!");
        }
    }
}
