@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package snapshots

/** The runtime's Snapshot, as an apply observer is handed it. */
typealias SnapshotHandle = androidx.compose.runtime.snapshots.Snapshot

/** The runtime's StateObjectImpl (internal there): a state object that records who read it. */
typealias StateObject = androidx.compose.runtime.snapshots.StateObjectImpl

/** The runtime's SnapshotStateObserver. */
typealias StateObserver = androidx.compose.runtime.snapshots.SnapshotStateObserver
