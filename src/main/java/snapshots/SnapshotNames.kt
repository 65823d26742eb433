package snapshots

/** The runtime's snapshot list, as the dialog host keeps the entries it is to dispose of. */
typealias StateList = androidx.compose.runtime.snapshots.SnapshotStateList<androidx.navigation.NavBackStackEntry>
