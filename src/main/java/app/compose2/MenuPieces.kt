package app.compose2

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.datausage.ui.MenuActionLambda
import menu.MenuViewModel
import oh.mypackage.hasnoname.R
import premium.PremiumFlags
import theme.ContentPadding

// The menu screen's pieces (showMenu), written from its calls.

/** Makes the menu screen's view model (MenuViewModel). */
class MenuViewModelFactory(private val context: Context?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuViewModel() as T
}

/** Builds the menu screen's tree. */
class Helper {
    /**
     * The menu's rows, those of the app's settings list: widget and floating window (with the premium badge
     * until the user has paid), data alerts, premium (until paid), share, feedback, data collection for tips,
     * rating, cancel subscription (once paid), other apps and about. Screen rows open their route in the
     * menu's navigation graph; the others run their menu action (app.datausage.ui.MenuActionLambda). No tree
     * without a context.
     */
    fun createMenuViewModel(context: Context?): MenuViewModel.MenuTree? {
        if (context == null) return null
        val isPremium = PremiumFlags.isPremiumUser
        val rows = ArrayList<MenuViewModel.MenuItem>()
        rows += MenuViewModel.MenuItem(R.drawable.icon_widgets, R.string.widget, R.string.add_widget_to_home,
            route = "widget_screen", isPremium = !isPremium)
        rows += MenuViewModel.MenuItem(R.drawable.icon_overview_key, R.string.floating_window, R.string.on_off_floating_window,
            route = "floating_window_screen", isPremium = !isPremium)
        rows += MenuViewModel.MenuItem(R.drawable.icon_edit_notifications, R.string.data_alerts, R.string.set_up_data_alerts,
            route = "data_alerts_screen")
        if (!isPremium) {
            rows += MenuViewModel.MenuItem(R.drawable.icon_workspace_premium, R.string.premium, R.string.explore_our_premium_plans,
                route = "paywall_screen?show_interstitial_ad=false")
        }
        rows += MenuViewModel.MenuItem(R.drawable.icon_send, R.string.share_with_friends, R.string.share_the_joy_of_using_data_usage_alert,
            actionId = 6)
        rows += MenuViewModel.MenuItem(R.drawable.icon_chat_paste_go, R.string.feedback, R.string.give_feedback_or_report_bugs,
            route = "feedback_screen")
        rows += MenuViewModel.MenuItem(R.drawable.icon_badge, R.string.data_collection_for_usage_tips, R.string.consent_for_recommendations,
            route = "data_consent_screen")
        rows += MenuViewModel.MenuItem(R.drawable.icon_family_star, R.string.enjoying_the_app, R.string.rate_our_experience, actionId = 7)
        if (isPremium) {
            rows += MenuViewModel.MenuItem(R.drawable.icon_workspace_premium, R.string.cancel_subscription, R.string.we_are_sorry_to,
                actionId = 8)
        }
        rows += MenuViewModel.MenuItem(R.drawable.icon_add_circle, R.string.try_our_other_apps, R.string.explore_our_innovative_products,
            actionId = 4)
        rows += MenuViewModel.MenuItem(R.drawable.icon_info, R.string.about, R.string.app_version_info, route = "about_screen")
        return MenuViewModel.MenuTree(rows)
    }
}

/**
 * One menu row (the settings row, drawRowWithIcon): a click opens its route or runs its menu action, then
 * reports [index] to [onClick].
 */
@Composable
fun renderMenuItem(index: Int, menuItem: MenuViewModel.MenuItem, navController: NavHostController, context: Context?, onClick: (Int) -> Unit) {
    drawRowWithIcon(menuItem.iconRes, menuItem.titleRes, menuItem.subtitleRes, !menuItem.isPremium) {
        val route = menuItem.route
        val actionId = menuItem.actionId
        if (route != null) {
            navigateToRoute(navController, route)
        } else if (actionId != null && context != null) {
            MenuActionLambda(context, actionId).invoke()
        }
        onClick(index)
    }
}

/** A screen under the back top bar titled [titleRes], whose back runs [onMenuExit], with [content] as its list. */
@Composable
fun renderWithTopAppBar(@StringRes titleRes: Int, onMenuExit: () -> Unit, content: LazyListScope.() -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = ContentPadding)) {
        BackNavigationBar(title = stringResource(titleRes), onNavClick = onMenuExit)
        LazyColumn(modifier = Modifier.fillMaxSize(), content = content)
    }
}
