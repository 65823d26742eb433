/*
 * Draws a drawable resource as a 24 dp Compose icon in the given tint. The null content
 * description marks it as decorative for accessibility services.
 */
package app.dataplan

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource

@Composable
fun DataIcon(
    iconRes: Int,
    tint: Color,
) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier =
            Modifier
                .size(24.dp),
        tint = tint,
    )
}
