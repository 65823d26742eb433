package app.core

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

/** navigation-compose's top-level functions under the name the first commit's code gives them. */
object ComposeProviders {
    /** The navigation controller that rememberNavController makes for a context: Compose and dialog destinations. */
    @JvmStatic
    fun forContext(context: Context): NavHostController = NavHostController(context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }
}
