package onboarding

import androidx.lifecycle.ViewModel

/**
 * The onboarding graph's view model (ComposeScreens.OnBoardingNavGraph), made by the store owner's default factory,
 * so it takes nothing; it holds nothing the graph reads.
 */
class OnBoardingViewModel : ViewModel()
