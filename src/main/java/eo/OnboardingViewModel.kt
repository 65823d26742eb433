package eo

import androidx.lifecycle.ViewModel
import prefs.SharedPrefUtil

/** The onboarding pages' view model (Get started), over the app's settings file. */
class OnboardingViewModel(val preferences: SharedPrefUtil) : ViewModel()
