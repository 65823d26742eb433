package app.datausage.ui

/** The menu's context actions under the name the settings list gives them: MenuActionLambda (share, rate, ...). */
typealias ContextActionLambda = MenuActionLambda
