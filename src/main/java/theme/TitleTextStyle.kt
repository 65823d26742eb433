package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import runtime.Composer

/** The style of a dialog's title: Material 3's titleMedium of [typography] (the caller's composer is not needed). */
fun titleTextStyle(typography: Typography, composer: Composer): TextStyle = typography.titleMedium
