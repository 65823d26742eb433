package actions

import android.content.Context
import app.datausage.ui.MenuActionLambda

/** A click that runs one of the menu's context actions ([MenuActionLambda]'s ids, 3 the feedback e-mail). */
class ContextAction(val context: Context, val actionId: Int) : () -> Unit {
    override fun invoke() {
        MenuActionLambda(context, actionId).invoke()
    }
}
