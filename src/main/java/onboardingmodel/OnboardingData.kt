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
}

/** One onboarding page's colour, expanded flag and rotation. */
data class OnboardingItem(
    val backgroundColor: Int = 0,
    val isExpanded: Boolean = false,
    val rotation: Float = 0f
)
