@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.coroutines.CoroutineContext

/** The runtime's constant keys that lowered code reads: Composer.Empty and MonotonicFrameClock's context key. */
object ComposerKeys {
    /** Composer.Empty: the value of a slot that holds nothing yet. */
    @JvmField
    val Empty: Any = androidx.compose.runtime.Composer.Empty

    /** MonotonicFrameClock.Key, the frame clock's key in a coroutine context. */
    @JvmField
    val FrameClockKey: CoroutineContext.Key<androidx.compose.runtime.MonotonicFrameClock> =
        androidx.compose.runtime.MonotonicFrameClock.Key
}

/** The runtime's StructuralEqualityPolicy (private there), which structuralEqualityPolicy() returns. */
class StructuralEqualityPolicy private constructor() {
    companion object {
        @JvmField
        val INSTANCE: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
    }
}

/** The runtime's MonotonicFrameClock. */
typealias MonotonicFrameClock = androidx.compose.runtime.MonotonicFrameClock

/** The snapshot int state that mutableIntStateOf makes on Android (the runtime's ParcelableSnapshotMutableIntState). */
typealias MutableIntStateImpl = androidx.compose.runtime.ParcelableSnapshotMutableIntState

/**
 * The static read R8 left in front of a snapshot int state's construction: the state class's Parcelable creator,
 * read where the class is first used.
 */
object IntStateMarker {
    @JvmField
    val marker: Any = androidx.compose.runtime.ParcelableSnapshotMutableIntState.CREATOR
}

/** What rememberCoroutineScope remembers: the runtime's CompositionScopedCoroutineScopeCanceller. */
typealias CompositionScopeHolder = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
