package surfaces

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Material3's Surface clipped to a shape, under the feedback screen's name. */
@Composable
fun ShapedSurface(modifier: Modifier = Modifier, shape: Shape, content: @Composable () -> Unit) {
    Surface(modifier = modifier, shape = shape, content = content)
}
