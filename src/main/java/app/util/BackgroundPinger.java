package app.util;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.Triple;

/**
 * Measures latency to a host in the background while a speed test runs: a round trip every
 * intervalMs, at most maxSamples; getStats gives min, average and max (ms).
 */
public final class BackgroundPinger {
    private static final List<Double> samples = new ArrayList<>();
    private static Thread thread;

    private BackgroundPinger() {
    }

    public static synchronized void start(String host, int intervalMs, int maxSamples) {
        stop();
        samples.clear();
        Thread pinger = new Thread(() -> {
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    PingResult result = PingResult.measure(host, 1, 2);
                    synchronized (BackgroundPinger.class) {
                        if (thread != Thread.currentThread()) {
                            return;
                        }
                        if (!result.samples.isEmpty() && samples.size() < maxSamples) {
                            samples.add((double) result.samples.get(0));
                        }
                    }
                    Thread.sleep(intervalMs);
                }
            } catch (InterruptedException e) {
                // stopped
            }
        });
        pinger.setDaemon(true);
        thread = pinger;
        pinger.start();
    }

    public static synchronized void stop() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    /** min, avg and max of the samples, or null when there are none. */
    public static synchronized Triple getStats() {
        if (samples.isEmpty()) {
            return null;
        }
        double min = Double.MAX_VALUE;
        double max = 0.0;
        double sum = 0.0;
        for (double sample : samples) {
            min = Math.min(min, sample);
            max = Math.max(max, sample);
            sum += sample;
        }
        return new Triple(min, sum / samples.size(), max);
    }
}
