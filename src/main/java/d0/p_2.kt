@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package d0

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.State

/**
 * R8's bucket of small lazy list lambdas; kind 2 (the one built here) is a lazy layout's current item provider: the
 * provider that the latest item-provider lambda held in the state [first] gives.
 */
class p_2(private val first: Any?, private val kind: Int) : () -> LazyLayoutItemProvider {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): LazyLayoutItemProvider = ((first as State<*>).value as () -> LazyLayoutItemProvider).invoke()
}
