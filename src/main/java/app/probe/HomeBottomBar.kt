package app.probe

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DataUsage
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.SimCard
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.functions.FunctionDispatcher
import appstate.AppState
import lm.MenuItem
import oh.mypackage.hasnoname.R
import unnamed.ActionLambda

/** The home bar's items: the screen each opens, the event its click logs, its label and icon. */
private val homeItems = listOf(
    Triple(MenuItem(MenuItem.Screen("home_screen"), "home_bar_home_clicked"), R.string.home, Icons.Filled.Home),
    Triple(MenuItem(MenuItem.Screen("data_usage_screen"), "home_bar_data_usage_clicked"), R.string.data_usage, Icons.Filled.DataUsage),
    Triple(MenuItem(MenuItem.Screen("data_saving_tips_screen"), "home_bar_tips_clicked"), R.string.data_saving_tips, Icons.Filled.Lightbulb),
    Triple(MenuItem(MenuItem.Screen("data_plan_screen"), "home_bar_data_plan_clicked"), R.string.data_plan, Icons.Filled.SimCard),
    Triple(MenuItem(MenuItem.Screen("menu_screen"), "home_bar_menu_clicked"), R.string.menu, Icons.Filled.Menu),
)

/**
 * Home: a NavHost over the home graph (FunctionDispatcher kind 24, opening at home_screen, with the graph's state for
 * the app-usage screen) above the bottom bar, whose items open home, data usage, tips, the data plan and the menu
 * (unnamed.ActionLambda kind 8: the item's event logged, its route opened; the menu item hands over to [onMenu]).
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun HomeBottomBar(onMenu: () -> Unit) {
    val context = LocalContext.current
    val navController = rememberNavController()
    val appState = remember { AppState() }
    val current by navController.currentBackStackEntryAsState()
    Scaffold(
        bottomBar = {
            NavigationBar {
                for ((item, label, icon) in homeItems) {
                    NavigationBarItem(
                        selected = current?.destination?.route?.substringBefore('?') == item.screen.route,
                        onClick = { ActionLambda(context, item, navController, onMenu, 8)() },
                        icon = { Icon(icon, null) },
                        label = { Text(stringResource(label)) },
                    )
                }
            }
        },
    ) { padding ->
        NavHost(
            navController, "home_screen", Modifier.padding(padding),
            builder = FunctionDispatcher(24, navController, appState) as (NavGraphBuilder) -> Unit,
        )
    }
}
