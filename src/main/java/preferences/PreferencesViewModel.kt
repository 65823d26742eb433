package preferences

import androidx.lifecycle.ViewModel
import prefs.SharedPrefUtil

/** A screen's view model over the app's settings file. */
class PreferencesViewModel(val preferences: SharedPrefUtil) : ViewModel()
