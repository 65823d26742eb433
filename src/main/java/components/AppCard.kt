package components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.resources.AppColors

/** The app's card: [content] on a [color] surface (the theme's surface colour by default) in [shape]. */
@Composable
fun AppCard(modifier: Modifier = Modifier, shape: Shape, color: Color = AppColors.surface, content: @Composable () -> Unit) {
    Surface(modifier = modifier, shape = shape, color = color, content = content)
}
