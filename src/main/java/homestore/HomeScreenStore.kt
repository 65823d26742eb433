package homestore

import homestate.HomeScreenState

/** The home screen's last loaded state, kept for the process so a splash load is shown once. */
object HomeScreenStore {
    var state: HomeScreenState = HomeScreenState()
}
