package app.util;

import java.util.ArrayList;
import java.util.List;

/** Round trips to a host (ms) and their average; averageLatency is -1 when none came back. */
public final class PingResult {
    public final List<Float> samples = new ArrayList<>();
    public float average = -1.0F;
    public double averageLatency = -1.0;

    void add(float rttMs) {
        samples.add(rttMs);
        float sum = 0.0F;
        for (Float sample : samples) {
            sum += sample;
        }
        average = sum / samples.size();
        averageLatency = average;
    }

    /**
     * Measures count round trips to host ("name" or "name:port"), at most timeoutSeconds each: a
     * TCP connection to the port when one is given, otherwise a reachability probe.
     */
    public static PingResult measure(String host, int count, int timeoutSeconds) {
        PingResult result = new PingResult();
        String name = host;
        int port = -1;
        int colon = host.lastIndexOf(':');
        if (colon > 0 && host.indexOf(':') == colon) {
            name = host.substring(0, colon);
            port = Integer.parseInt(host.substring(colon + 1));
        }
        for (int i = 0; i < count; i++) {
            try {
                java.net.InetAddress address = java.net.InetAddress.getByName(name);
                long start = System.nanoTime();
                boolean answered;
                if (port > 0) {
                    try (java.net.Socket socket = new java.net.Socket()) {
                        socket.connect(new java.net.InetSocketAddress(address, port), timeoutSeconds * 1000);
                        answered = true;
                    }
                } else {
                    answered = address.isReachable(timeoutSeconds * 1000);
                }
                if (answered) {
                    result.add((System.nanoTime() - start) / 1000000.0F);
                }
            } catch (Exception e) {
                AppUtils.logMessage("ping " + host + ": " + e);
            }
        }
        return result;
    }
}
