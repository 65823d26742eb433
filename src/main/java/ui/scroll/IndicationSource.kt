package ui.scroll

import androidx.compose.foundation.IndicationNodeFactory

/** foundation's IndicationNodeFactory (what draws a clickable's press and hover states), as a clickable node takes it. */
class IndicationSource(val factory: IndicationNodeFactory)
