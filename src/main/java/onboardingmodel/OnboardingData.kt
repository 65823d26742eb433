package onboardingmodel

/** The onboarding pager: its pages, whether it scrolls, and the screen it belongs to. */
class OnboardingData {
    var items: ArrayList<OnboardingItem> = ArrayList()
    var isScrollable: Boolean = false
    var screenName: String = ""
}

/** One onboarding page's colour, expanded flag and rotation. */
data class OnboardingItem(
    val backgroundColor: Int = 0,
    val isExpanded: Boolean = false,
    val rotation: Float = 0f
)
