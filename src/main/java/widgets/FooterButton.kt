package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.AppColors
import oh.mypackage.hasnoname.R

/** The button at the end of a card's footer: an arrow on the accent colour, in the card's corner [shape]. */
@Composable
fun FooterButton(shape: Shape) {
    Box(
        modifier = Modifier.fillMaxHeight().background(AppColors.accent, shape).padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(painter = painterResource(R.drawable.icon_arrow_right), contentDescription = null, modifier = Modifier.size(24.dp))
    }
}
