package onboarding

/**
 * One onboarding step of the five navigateToNextOnboardingScreen walks (welcome, usage access, location,
 * battery, data collection): the onboarding data's step, whose pending flag says whether it is still to do.
 */
typealias OnBoardingScreen = onboardingmodel.OnboardingItem

/** The onboarding's data (its steps, whether the user is new, its first route), as its graph and steps name it. */
typealias OnboardingFlow = onboardingmodel.OnboardingData

/** The same data, as the onboarding graph's builder names it. */
typealias SelectedGoal = onboardingmodel.OnboardingData
