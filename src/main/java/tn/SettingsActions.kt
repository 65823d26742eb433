package tn

/** The settings (menu) screen's actions under the name its list gives them: its view model, app.menu.MenuViewModel. */
typealias SettingsActions = app.menu.MenuViewModel
