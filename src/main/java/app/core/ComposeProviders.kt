package app.core

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider

/** navigation-compose's top-level functions under the name the first commit's code gives them. */
object ComposeProviders {
    /** The navigation controller that rememberNavController makes for a context: Compose and dialog destinations. */
    @JvmStatic
    fun forContext(context: Context): NavHostController = NavHostController(context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }

    /** NavBackStackEntry.LocalOwnersProvider(saveableStateHolder, content): [content] with the entry's owners. */
    @JvmStatic
    fun provideOwners(entry: androidx.navigation.NavBackStackEntry, holder: androidx.compose.runtime.saveable.SaveableStateHolder, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
        runtime.runComposable(composer, changed) {
            entry.LocalOwnersProvider(holder, runtime.loweredAs<@androidx.compose.runtime.Composable () -> Unit>(content))
        }
}

/** A pager page: its picture. */
class PagerItem(@JvmField val imageRes: Int)
