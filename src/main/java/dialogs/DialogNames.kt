package dialogs

/** Navigation Compose's dialog navigator. */
typealias DialogNavigator = androidx.navigation.compose.DialogNavigator

/** Navigation Compose's dialog destination (DialogNavigator.Destination). */
typealias DialogDestination = androidx.navigation.compose.DialogNavigator.Destination
