package appslist

/** The app's main view model, built from the apps repository: `onboarding.OnboardingViewModel`. */
typealias AppsViewModel = onboarding.OnboardingViewModel
