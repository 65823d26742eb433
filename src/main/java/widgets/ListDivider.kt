package widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.AppColors

/** A full-width divider between list rows, inset by [padding]. */
@Composable
fun ListDivider(padding: PaddingValues) {
    HorizontalDivider(modifier = Modifier.padding(padding).fillMaxWidth(), color = AppColors.divider)
}
