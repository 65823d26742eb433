package snapshots;

import androidx.compose.runtime.snapshots.SnapshotIdSet;

/**
 * Compile-time name of the Compose runtime's SnapshotKt (see names.StandsFor), for the accessors
 * the library keeps for its private snapshot globals: the next snapshot id and the set of open
 * snapshots.
 */
@names.StandsFor("androidx.compose.runtime.snapshots.SnapshotKt")
public abstract class SnapshotKtNames {
    public static int access$getNextSnapshotId$p() {
        throw new UnsupportedOperationException();
    }

    public static void access$setNextSnapshotId$p(int id) {
        throw new UnsupportedOperationException();
    }

    public static SnapshotIdSet access$getOpenSnapshots$p() {
        throw new UnsupportedOperationException();
    }

    public static void access$setOpenSnapshots$p(SnapshotIdSet ids) {
        throw new UnsupportedOperationException();
    }
}
