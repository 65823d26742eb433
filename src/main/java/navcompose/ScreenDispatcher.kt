package navcompose

import app.datausage.ui.ComposableScreenLambda
import navigation.HostController

/**
 * A nav graph's screen that takes a value besides the controller (kind 2: the app-usage screen over the home graph's
 * state; 3: the menu over its back): ComposableScreenLambda, under the name the graphs give it.
 */
fun ScreenDispatcher(kind: Int, controller: HostController, arg: Any?): ComposableScreenLambda = ComposableScreenLambda(kind, controller, arg)
