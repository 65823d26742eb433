package onboardingmodel

/** The onboarding pager: its pages, whether it scrolls, and the screen it belongs to. */
class OnboardingData {
    var items: ArrayList<OnboardingItem> = ArrayList()
    var isScrollable: Boolean = false
    var screenName: String = ""
    /** Whether the user is new (IS_NEW_USER), as the first-screen routine found it. */
    var isNewUser: Boolean = true
    /** The onboarding graph's first route: the welcome screen, or the first step a returning user still lacks. */
    var startDestination: String = "welcome_screen"

    /** The steps, as the onboarding graph reads them. */
    val steps: ArrayList<OnboardingItem> get() = items

    /** Whether the user is new, as the onboarding graph reads it. */
    val progress: Boolean get() = isNewUser

    /** The first route, as the onboarding graph reads it. */
    val destination: String get() = startDestination
}

/** One onboarding page's colour, expanded flag and rotation. */
data class OnboardingItem(
    val backgroundColor: Int = 0,
    var isExpanded: Boolean = false,
    val rotation: Float = 0f
) {
    /** Whether the step is still to do (its expanded flag), as navigateToNextOnboardingScreen reads and clears it. */
    var isPending: Boolean
        get() = isExpanded
        set(value) { isExpanded = value }

    /** The step's share of the onboarding's progress bar (its rotation). */
    val goal: Float get() = rotation
}
