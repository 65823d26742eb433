package colors

import androidx.compose.ui.graphics.Color

/** A "#AARRGGBB" or "#RRGGBB" colour as Compose's packed colour value. */
fun hexToColor(hex: String): ULong = Color(android.graphics.Color.parseColor(hex)).value
