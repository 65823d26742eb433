@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package c0

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * R8's bucket of small measure blocks; kind 3 (the one built here) is a lazy layout's subcompose measure: the
 * layout's measure policy [third] run in a lazy measure scope over the item factory [second].
 */
class z_2(private val kind: Int, private val second: Any?, private val third: Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, constraints: Any?): Any? {
        val measureScope = LazyLayoutMeasureScopeImpl(second as LazyLayoutItemContentFactory, scope as SubcomposeMeasureScope)
        return (third as LazyLayoutMeasureScope.(Constraints) -> MeasureResult).invoke(measureScope, constraints as Constraints)
    }
}
