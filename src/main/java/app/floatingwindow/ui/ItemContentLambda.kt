/*
 * A lazy-list item body that ignores its scope and flags and passes runComposable the composer,
 * zero and a block that emits one Spacer 120 dp tall.
 */
package app.floatingwindow.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.runComposable

class ItemContentLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        runComposable(composer, 0) { Spacer(modifier = Modifier.height(120.dp)) }
    }
}
