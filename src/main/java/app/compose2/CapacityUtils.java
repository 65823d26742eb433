package app.compose2;

/** Guava's ImmutableCollection.Builder.expandedCapacity: grows by half, at least to the minimum. */
public final class CapacityUtils {
    private CapacityUtils() {
    }

    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
