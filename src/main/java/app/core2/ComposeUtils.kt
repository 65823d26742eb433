package app.core2

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.resources.AppColors

/**
 * The app's shared composables; only the members the code calls.
 */
object ComposeUtils {
    /** A card in the app's card surface colour, with [content] inside it. */
    @Composable
    fun ContentCard(modifier: Modifier, shape: Shape, content: @Composable () -> Unit) {
        Card(
            modifier = modifier,
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = AppColors.cardSurface),
        ) {
            Box { content() }
        }
    }
}
