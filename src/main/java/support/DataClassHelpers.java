package support;

/** What the value classes' toString methods share; only the members the code calls. */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    /** Appends the last field's value and the closing character, and returns the text built. */
    public static String appendLast(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** One step of a value class's hashCode: the running hash plus the packed value's hash, times the multiplier. */
    public static int mixHash(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
