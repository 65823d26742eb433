package app.navigation

import androidx.navigation.NavController
import app.tipsui.DataSavingTipItem
import m5.c0_2

/** The tips list's row click (app.compose.ListItemComposable builds kind 7): opens the tip's article. */
class NavigationAction(private val kind: Int, private val navController: c0_2, private val item: Any?) : () -> Unit {
    override fun invoke() {
        (navController as NavController).navigate("topic_details_screen?article_id=" + (item as DataSavingTipItem).articleId)
    }
}
