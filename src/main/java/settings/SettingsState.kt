package settings

/** The settings screen's state as onboarding hands it to collectors. */
class SettingsState
