package app.model

/** What the usage screen's filters send to its view model. */
sealed interface UserAction

/** The period tab picked (0 today, 1 7 days, 2 30 days, 3 a year). */
data class NetworkSelectAction(val netType: Int) : UserAction

/** A range and networks picked in the filter sheet, with the range's label. */
data class LoadNetworkAction(val selection: NetworkSelection, val label: String) : UserAction
