package config;

/** Options of a probe report: whether its samples are sent. */
public final class ReportOptions {
    public boolean includeSamples = true;
}
