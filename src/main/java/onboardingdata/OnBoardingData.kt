package onboardingdata

/** The onboarding data the onboarding graph opens with (its start destination), under the graph's name for it. */
typealias OnBoardingData = onboardingmodel.OnboardingData
