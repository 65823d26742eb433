package app.util

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * R8's holder of material-icons' lazily built WorkspacePremium icon (Icons.Filled.WorkspacePremium's
 * backing field): the settings row builds the icon the first time it finds it null and keeps it here.
 */
object AppPreferences {
    @JvmStatic
    var workspacePremiumIcon: ImageVector? = null
}
