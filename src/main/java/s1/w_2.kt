package s1

/** R8's name for Compose UI's ColorFilter. */
typealias w_2 = androidx.compose.ui.graphics.ColorFilter
