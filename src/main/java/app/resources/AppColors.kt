package app.resources

import androidx.compose.ui.graphics.Color

/**
 * The app's named colours; only the ones the code reads. The network colours are ARGB values.
 */
object AppColors {
    const val mobileColor: Long = 0xFF1E88E5
    const val roamingColor: Long = 0xFFFB8C00
    const val wifiColor: Long = 0xFF43A047
    const val noInternetColor: Long = 0xFF9E9E9E
    const val defaultColor: Long = 0xFF607D8B
    /** The home speed section's colour before the first reading (shown with "Mobile Data"). */
    val defaultNetworkColor = Color(mobileColor)
    val primary = Color(0xFF2F6BFF)
    val onPrimary = Color(0xFFFFFFFF)
    val primaryText = Color(0xFF16181D)
    val secondaryText = Color(0xFF5F6672)
    val accentText = Color(0xFF2F6BFF)
    val accent = accentText
    val buttonBackground = primary
    val dimText = Color(0xFF8A909A)
    val iconTint = Color(0xFF2F6BFF)
    val cardSurface = Color(0xFFFFFFFF)
    val shimmerBase = Color(0xFFD3D6DB)
    val downloadColor = Color(0xFF2F6BFF)
    val uploadColor = Color(0xFF8E44EC)
}
