package unnamed;

/**
 * String-building helpers that R8 outlined from the generated toString() methods.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    /** Appends the last value and the closing character, and returns the built string. */
    public static String finish(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** Appends the value and logs the built line at the given ironSource log level. */
    public static void v(StringBuilder builder, Object value, com.ironsource.mediationsdk.logger.IronLog log) {
        log.info(builder.append(value).toString());
    }
}
