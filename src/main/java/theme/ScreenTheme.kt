package theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.resources.AppColors
import app.resources.manropeFamily

/** Body text sizes of the permission and app-info screens, packed sp. */
object TextSizes {
    @JvmField
    val bodySize: Long = 14.sp.packedValue

    @JvmField
    val bodyLineHeight: Long = 20.sp.packedValue
}

/** The app-info header row's colours, packed. */
object ThemeColors {
    @JvmField
    val rowBackground: Long = AppColors.surface.value.toLong()

    @JvmField
    val titleColor: Long = AppColors.primaryText.value.toLong()
}

/** The app's font family and body style. */
object Typefaces {
    @JvmField
    val fontFamily: FontFamily = manropeFamily

    /** Material 3's bodyMedium in the app's family. */
    @JvmStatic
    fun bodyStyle(typography: Typography, composer: Composer): TextStyle = typography.bodyMedium.copy(fontFamily = manropeFamily)
}
