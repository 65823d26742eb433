@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package snapshots

import androidx.compose.runtime.snapshots.ReadonlySnapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet

/**
 * The Compose runtime's snapshot globals (SnapshotKt, private or internal there): the lock that
 * guards them, the next snapshot id and the ids of the open snapshots.
 */
object SnapshotGlobals {
    val lock: Any get() = androidx.compose.runtime.snapshots.lock

    var nextId: Int
        get() = SnapshotKtNames.`access$getNextSnapshotId$p`()
        set(value) = SnapshotKtNames.`access$setNextSnapshotId$p`(value)

    var registeredIds: IdSet
        get() = SnapshotKtNames.`access$getOpenSnapshots$p`()
        set(value) = SnapshotKtNames.`access$setOpenSnapshots$p`(value)
}

/** The runtime's SnapshotIdSet: a set of snapshot ids. */
typealias IdSet = SnapshotIdSet

/** The runtime's Snapshot. */
typealias SnapshotRef = androidx.compose.runtime.snapshots.Snapshot

/** The runtime's ReadonlySnapshot(id, invalid, readObserver): a nested read-only snapshot. */
@Suppress("UNCHECKED_CAST")
fun ChildSnapshot(id: Int, invalid: IdSet, readObserver: (Any?) -> Any?): ReadonlySnapshot =
    ReadonlySnapshot(id, invalid, readObserver as (Any) -> Unit)
