package text;

/** String building as the compiler lowers "a" + b: a builder started with both. */
public final class StringUtils {
    private StringUtils() {
    }

    public static StringBuilder builder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder builderOf(String first, String second) {
        return builder(first, second);
    }

    public static StringBuilder newBuilder(String first, String second) {
        return builder(first, second);
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
