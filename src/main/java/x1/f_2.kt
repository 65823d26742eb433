package x1

/** R8's name for Compose UI's ImageVector (the type of the components file's cached icons). */
typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
