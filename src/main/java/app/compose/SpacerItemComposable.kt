/*
 * Adds a fixed 20 dp vertical gap as its own item inside a lazy list, with no other content.
 */
package app.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.SpacerItemComposable() {
    Spacer(Modifier.height(20.dp))
}
