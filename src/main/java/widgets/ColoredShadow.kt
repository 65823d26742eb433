package widgets

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.compose2.cardShadow

/** A shadow of the given elevation in one colour: AppComponentsKt's cardShadow, under the name the feedback screen calls. */
fun Modifier.coloredShadow(elevation: Dp, color: Color): Modifier = cardShadow(elevation, color)
