package ui.widget

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** Material 3's LocalContentColor: the colour content is drawn in. */
object ContentColorLocal {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<Color> = androidx.compose.material3.LocalContentColor
}
