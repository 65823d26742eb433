package widgets

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A shadow of the given elevation in one colour (as AppComponentsKt's cardShadow). */
fun Modifier.coloredShadow(elevation: Dp, color: Color): Modifier =
    this.shadow(elevation, ambientColor = color, spotColor = color)
