package n5

/** R8's name for navigation-compose's DialogNavigator. */
typealias m_2 = androidx.navigation.compose.DialogNavigator
