package j1

/** R8's name for the Compose runtime's SnapshotStateList. */
typealias u_2 = androidx.compose.runtime.snapshots.SnapshotStateList<*>
