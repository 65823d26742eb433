package menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * The menu screen's view model (app.compose2.showMenu): the menu tree it shows, empty until the screen
 * loads it. Activating a row that has rows of its own shows those.
 */
class MenuViewModel : ViewModel() {
    /** The rows a menu shows; [isAny] when it has any. */
    class MenuTree(val children: List<MenuItem>) {
        val isAny: Boolean get() = children.isNotEmpty()
    }

    /**
     * One row of the menu: its icon, title and subtitle, and what a click does: open [route], run the
     * menu action [actionId] (app.datausage.ui.MenuActionLambda's ids), or show [children]. A premium row
     * carries the premium badge in place of the arrow.
     */
    class MenuItem(
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        @StringRes val subtitleRes: Int,
        val route: String? = null,
        val actionId: Int? = null,
        val isPremium: Boolean = false,
        val children: List<MenuItem> = emptyList(),
    )

    private val tree = mutableStateOf(MenuTree(emptyList()))
    val menuState: State<MenuTree> = tree

    fun setMenuTree(menuTree: MenuTree) {
        tree.value = menuTree
    }

    /** The row at [index] was clicked: when it has rows of its own, the menu shows them. */
    fun activateChild(index: Int) {
        val child = tree.value.children.getOrNull(index) ?: return
        if (child.children.isNotEmpty()) tree.value = MenuTree(child.children)
    }
}
