package nativeads

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** R8's name for Material 3's ColorScheme.background, as this package's code reads it. */
internal fun ColorScheme.a(): Color = background
