package app.state

import androidx.savedstate.SavedStateRegistry

/** SavedState's provider of a saved bundle. */
typealias StateProvider = SavedStateRegistry.SavedStateProvider
