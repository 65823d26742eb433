package typography

import androidx.compose.material3.Typography
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A design font size (sp) scaled by how the theme's body text compares to Material's 14 sp body. */
fun Typography.scaledFontSize(size: Int): TextUnit = (size * bodyMedium.fontSize.value / 14f).sp
