package tl

import android.content.Context
import app.datausage.ui.MenuActionLambda

/**
 * R8's bucket of small settings clicks; kind 10 (the one built here) is the settings list's "feeling the data is
 * inaccurate?" link: the usage counts come from the usage-access grant, so it opens the usage-access setting for the
 * app (the menu's action 10). [actions] is the settings screen's (tn.SettingsActions).
 */
class ClickLambda(private val kind: Int, private val context: Context, private val actions: Any?) : () -> Any? {
    override fun invoke(): Any? {
        MenuActionLambda(context, 10).invoke()
        return Unit
    }
}
