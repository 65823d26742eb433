package icons

/** Compose UI's ImageVector, the type of the components file's cached icons. */
typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
