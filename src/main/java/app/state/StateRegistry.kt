package app.state

import androidx.savedstate.SavedStateRegistry

/** SavedState's registry under the name the code uses; registerProvider is its registerSavedStateProvider. */
class StateRegistry(val registry: SavedStateRegistry) {
    fun registerProvider(key: String, provider: StateProvider) = registry.registerSavedStateProvider(key, provider)
}
