/*
 * Declares named colors used by the theme palettes, plus a Colors extension.
 */
package app.resources

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Extra palette colors used by the app's Material theme.
 */
val lightPurple = Color(0xFFD0BCFF)
val lavenderGray = Color(0xFFCCC2DC)
val lightPink = Color(0xFFEFB8C8)
val deepPurple = Color(0xFF6650A4)
val slatePurple = Color(0xFF625B71)
val mauve = Color(0xFF7D5260)
val periwinkle = Color(0xFF71A0FF)
val iceBlue = Color(0xFFF6FAFF)

/**
 * Reads AppColors.cardSurface, not the receiver's surface, so it is the same under any palette.
 */
val Colors.surfaceColor: Color
    @Composable get() = AppColors.cardSurface
