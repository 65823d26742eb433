package navigation

/** Navigation's back-stack entry. */
typealias BackStackEntry = androidx.navigation.NavBackStackEntry

/** Navigation's NavController. */
typealias NavController = androidx.navigation.NavController
