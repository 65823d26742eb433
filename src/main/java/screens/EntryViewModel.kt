package screens

import androidx.lifecycle.ViewModel

/** The view model of a list the user picks entries from: a pick reloads it. */
abstract class EntryViewModel : ViewModel() {
    /** Loads the list again. */
    abstract suspend fun reload()
}
