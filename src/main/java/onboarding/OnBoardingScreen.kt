package onboarding

/**
 * One onboarding step of the five navigateToNextOnboardingScreen walks (welcome, usage access, location,
 * battery, data collection): whether it is still to do.
 */
data class OnBoardingScreen(var isPending: Boolean = true)
