package app.onboarding2

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Material3's Surface in a shape and colour, as the personalised-tips screen draws its button. */
@Composable
fun ThemedButton(modifier: Modifier = Modifier, shape: Shape, color: Color, content: @Composable () -> Unit) {
    Surface(modifier = modifier, shape = shape, color = color, content = content)
}
