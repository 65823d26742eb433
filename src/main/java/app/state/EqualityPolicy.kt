package app.state

import androidx.compose.runtime.SnapshotMutationPolicy

/** Compose's structural equality policy: a write of an equal value is no change. */
object EqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?): Boolean = a == b
}
