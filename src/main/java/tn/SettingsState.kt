package tn

/**
 * The settings (menu) screen's state under the name its list gives it: app.menu.MenuScreenState, whose premium flag
 * the list reads as isPremium (unnamed's LibraryMemberNames).
 */
typealias SettingsState = app.menu.MenuScreenState
