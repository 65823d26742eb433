@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * R8's bucket of small DisposableEffect blocks; kind 1 (the one built here) is AnimatedContent's per-state content
 * effect: when the content of state [second] leaves the composition, the state goes from the visible list [first]
 * and from the target sizes of the transition scope [third].
 */
class g_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? = with(scope as DisposableEffectScope) {
        onDispose {
            (first as SnapshotStateList<Any?>).remove(second)
            (third as AnimatedContentTransitionScopeImpl<Any?>).targetSizeMap.remove(second)
        }
    } as DisposableEffectResult
}
