package navcompose

/** Navigation Compose's ComposeNavigator: the navigator of composable destinations. */
typealias NavigatorHandle = androidx.navigation.compose.ComposeNavigator
