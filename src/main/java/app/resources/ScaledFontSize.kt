package app.resources

import androidx.compose.material3.Typography
import androidx.compose.ui.unit.TextUnit
import typography.scaledFontSize as themeScaledFontSize

/** [typography.scaledFontSize] under the onboarding code's package. */
fun Typography.scaledFontSize(size: Int): TextUnit = themeScaledFontSize(size)
