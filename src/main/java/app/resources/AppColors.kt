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
    /** Text and icons in the screens' rows and sheets: the primary text colour. */
    val textPrimary = primaryText
    val secondaryText = Color(0xFF5F6672)
    val accentText = Color(0xFF2F6BFF)
    val dimText = Color(0xFF8A909A)
    val iconTint = Color(0xFF2F6BFF)
    val cardSurface = Color(0xFFFFFFFF)
    val shimmerBase = Color(0xFFD3D6DB)
    val downloadColor = Color(0xFF2F6BFF)
    val uploadColor = Color(0xFF8E44EC)
    /** Screen background behind cards and sheets. */
    val background = Color(0xFFF4F6FA)
    /** The plan menu's background. */
    val backgroundColor = background
    /** Surface of cards, dialogs and sheets. */
    val surface = Color(0xFFFFFFFF)
    /** A card's background: its surface. */
    val cardBackground = cardSurface
    val accent = Color(0xFF2F6BFF)
    /** Ambient and spot colour of card shadows; [deepShadow] for the raised ones. */
    val shadow = Color(0x1F16181D)
    val deepShadow = Color(0x4016181D)
    /** Dims what lies under a sheet or dialog (drawn with a lower alpha). */
    val scrim = Color(0xFF000000)
    /** Dims a card under a loading animation (drawn with a lower alpha). */
    val overlay = Color(0xFFF4F6FA)
    val loadingCard = Color(0xFFFFFFFF)
    /** Page indicator dots and separators. */
    val divider = Color(0xFFD3D6DB)
    /** Switch track: on, off; off thumb. */
    val primaryMuted = Color(0xFFB7CBFF)
    val backgroundLight = Color(0xFFE4E7EC)
    /** Behind a sheet's close button, and a plan bar's track. */
    val lightGray = backgroundLight
    val textTertiary = Color(0xFFB0B5BE)
    /** Border of the selected card in a list of choices. */
    val selectedBorder = primary
    /** Icons at the start of a settings row, and the premium badge in place of its arrow. */
    val rowIconTint = iconTint
    val premiumIconTint = Color(0xFFF5A623)
    /** The plan ring: filled part and track. */
    val progress = primary
    val progressTrack = Color(0xFFE4E7EC)
    /** Background of a plain (not primary) button. */
    val buttonBackground = Color(0xFFE9EFFF)
    /** A failure's colour (the speed test's failure dialog). */
    val error = Color(0xFFE5484D)
}
