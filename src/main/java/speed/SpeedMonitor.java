package speed;

import android.net.TrafficStats;

/** The device's download and upload speed (Mbps) between its last two updates. */
public final class SpeedMonitor {
    private static final SpeedMonitor instance = new SpeedMonitor();

    public double downloadSpeed = -1.0;
    public double uploadSpeed = -1.0;
    private long lastTime;
    private long lastRx;
    private long lastTx;

    public static SpeedMonitor getInstance() {
        return instance;
    }

    public synchronized void update() {
        long now = System.currentTimeMillis();
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        if (lastTime != 0L && now > lastTime && rx >= lastRx && tx >= lastTx) {
            downloadSpeed = (rx - lastRx) * 8.0 / (now - lastTime) / 1000.0;
            uploadSpeed = (tx - lastTx) * 8.0 / (now - lastTime) / 1000.0;
        }
        lastTime = now;
        lastRx = rx;
        lastTx = tx;
    }
}
