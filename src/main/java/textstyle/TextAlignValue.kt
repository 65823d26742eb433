package textstyle

import androidx.compose.ui.text.style.TextAlign

/** The TextAlign of its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
fun TextAlignValue(value: Int): TextAlign = TextAlign.values()[value - 1]
