package permissions

import androidx.lifecycle.ViewModel
import helpers.DestroyOnStop

/** A permission screen's view model: it holds the screen's activity, and lets it go when cleared. */
class PermissionsViewModel(val destroyOnStop: DestroyOnStop) : ViewModel() {
    override fun onCleared() {
        destroyOnStop.cancel()
        super.onCleared()
    }
}
