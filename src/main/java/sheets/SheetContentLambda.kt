package sheets

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import hosts.SheetHost
import navigation.NavController
import runtime.Composer
import runtime.runComposable

/**
 * A bottom sheet's content (SpeedTestLambda kind 2): the [items] as a list, one row each; a tap on a row closes the
 * sheet through [onDismiss].
 */
class SheetContentLambda(
    private val items: List<*>,
    private val host: SheetHost,
    private val context: Context,
    private val navController: NavController,
    private val onDismiss: () -> Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer, changed) {
            LazyColumn(Modifier.fillMaxWidth()) {
                items(items) { item ->
                    Text(
                        item.toString(),
                        Modifier.fillMaxWidth().clickable { onDismiss() }.padding(horizontal = 20.dp, vertical = 14.dp),
                    )
                }
            }
        }
    }
}
