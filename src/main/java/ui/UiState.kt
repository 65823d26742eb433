package ui

/** Which top-level UI the app shows. */
enum class UiState {
    NO_UI,
    SPLASH_UI,
    ONBOARDING_UI,
    HOME_NAVIGATION_UI,
    MENU_UI
}
