@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lambdas

import androidx.compose.runtime.snapshots.SnapshotStateObserver

/** The task a SnapshotStateObserver hands its executor (kind 21): it sends the observer's pending notifications. */
class ObserverLambda(private val observer: SnapshotStateObserver, private val kind: Int) : () -> Unit {
    override fun invoke() {
        observer.sendNotifications()
    }
}
