package n5

/**
 * R8's second name for the menu's context actions, which the build has as app.datausage.ui.MenuActionLambda (kind 9:
 * refresh the home-screen widgets).
 */
typealias q_2 = app.datausage.ui.MenuActionLambda
