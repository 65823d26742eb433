/*
 * A lazy-list item body that ignores its scope and change flags and emits only a Spacer 20 dp
 * tall, leaving a vertical gap in the list.
 */
package app.feedback.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SpacedItemLambda : @Composable (LazyItemScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        Spacer(modifier = Modifier.height(20.dp))
    }
}
