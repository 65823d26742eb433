package app.resources

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's named sizes; only the ones the code reads.
 */
object AppDimens {
    val sectionFontSize = 16.sp
    /** Screen content's padding. */
    val horizontalPadding = 16.dp
    val verticalPadding = 16.dp
    /** The space above a screen's content (the app-usage screen's). */
    val topPadding = verticalPadding
    /** Corners of small surfaces (rows, buttons), of cards, and of the border drawn around a selected card. */
    val cornerRadius = 12.dp
    val cardCornerRadius = 16.dp
    val borderCornerRadius = cardCornerRadius
    /** Corners of a dialog's or sheet's panel, and of a plain background block. */
    val largeRadius = 20.dp
    val mediumRadius = 12.dp
    /** The space above a screen section (the tips screen's top bar). */
    val sectionPadding = 16.dp
}
