package probe;

import java.util.TreeMap;

import model.PingSample;

/**
 * An echo latency probe's settings and results, as a finished run reports them.
 */
public interface Probe {
    String getProtocol();

    String getHost();

    long getStartTime();

    long getEndTime();

    Integer getSendSeconds();

    Integer getTimeoutMs();

    Integer getPayloadSize();

    Integer getSendIntervalMs();

    Integer getLostCount();

    Integer getReconnects();

    Integer getSkipped();

    Integer getFailed();

    PingSample[] getSamples();

    Integer getOutOfOrder();

    /** The gateway ping's output lines by id, each "<millis>|<line>". */
    TreeMap getResults();

    String getLabel();

    // The figures of a LogA report, from the settings and samples above.

    /** The gateway ping's output lines by id. */
    default TreeMap getOutputLines() {
        return getResults();
    }

    /** Packets sent. */
    default Integer getPacketCount() {
        int count = 0;
        if (getSamples() != null) {
            for (PingSample sample : getSamples()) {
                if (sample != null && sample.sentNanos != 0L) {
                    count++;
                }
            }
        }
        return count;
    }

    default Integer getPacketSize() {
        return getPayloadSize();
    }

    default Integer getInterval() {
        return getSendIntervalMs();
    }

    default Integer getTimeout() {
        return getTimeoutMs();
    }

    /** An echo probe sees no TTL. */
    default Integer getTtl() {
        return null;
    }

    /** The round trips (ms) of the answered packets. */
    default double[] roundTrips() {
        PingSample[] samples = getSamples();
        if (samples == null) {
            return new double[0];
        }
        double[] trips = new double[samples.length];
        int count = 0;
        for (PingSample sample : samples) {
            if (sample != null && sample.sentNanos != 0L && sample.receiveNanos != 0L) {
                trips[count++] = (sample.receiveNanos - sample.sentNanos) / 1000000.0;
            }
        }
        return java.util.Arrays.copyOf(trips, count);
    }

    default Double getMinLatency() {
        double[] trips = roundTrips();
        return trips.length == 0 ? null : java.util.Arrays.stream(trips).min().getAsDouble();
    }

    default Double getMaxLatency() {
        double[] trips = roundTrips();
        return trips.length == 0 ? null : java.util.Arrays.stream(trips).max().getAsDouble();
    }

    default Double getAvgLatency() {
        double[] trips = roundTrips();
        return trips.length == 0 ? null : java.util.Arrays.stream(trips).average().getAsDouble();
    }

    /** Unanswered packets, in percent of those sent. */
    default Double getPacketLoss() {
        int sent = getPacketCount();
        return sent == 0 ? null : (sent - roundTrips().length) * 100.0 / sent;
    }

    /** The mean difference between consecutive round trips (ms). */
    default Double getJitter() {
        double[] trips = roundTrips();
        if (trips.length < 2) {
            return null;
        }
        double sum = 0.0;
        for (int i = 1; i < trips.length; i++) {
            sum += Math.abs(trips[i] - trips[i - 1]);
        }
        return sum / (trips.length - 1);
    }

    /** The run: host and start time. */
    default String getTestId() {
        return getHost() + "|" + getStartTime();
    }
}
