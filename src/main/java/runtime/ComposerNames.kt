package runtime

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** The explicit composer parameter of lowered composables. */
typealias ComposeScope = androidx.compose.runtime.Composer

/** The runtime's MutableState. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** The runtime's Applier, which a layout node needs before it is emitted. */
typealias NodeApplier = Applier<*>

/** Composer.Empty: the value of a slot that holds nothing yet. */
object Composer_Empty {
    @JvmField
    val instance: Any = androidx.compose.runtime.Composer.Empty

    /** The same value, under the name the data-usage lambdas read. */
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

/** The runtime's snapshot mutation policies. */
object EqualityPolicy {
    @JvmField
    val structural: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/**
 * A remembered coroutine scope of a composition (what rememberCoroutineScope remembers): the scope
 * is cancelled when the composition forgets it.
 */
class ScopeHolder(@JvmField val scope: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() {
        scope.cancel()
    }

    override fun onAbandoned() {
        scope.cancel()
    }
}
