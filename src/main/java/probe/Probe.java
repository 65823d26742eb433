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
}
