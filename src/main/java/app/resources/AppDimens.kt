package app.resources

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's named sizes; only the ones the code reads.
 */
object AppDimens {
    val sectionFontSize = 16.sp
    val cornerRadius = 12.dp
}
