package app.launch

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The scheme's background (R8's short name for it), as the main screen reads it. */
internal fun ColorScheme.a(): Color = background
