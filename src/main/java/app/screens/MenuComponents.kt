package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * ComposeScreens' menu pieces under the names the plan menu and the overlay sheet call them by: an option card
 * (icon first here, ComposeScreens.OptionCard takes the title first) and the overlay-permission sheet.
 */
object MenuComponents {
    /** An option card with [iconRes] and [titleRes] in [color] (packed) that runs [onClick]. */
    @JvmStatic
    fun MenuItem(iconRes: Int, titleRes: Int, changed: Int, color: Long, composer: Composer, onClick: () -> Unit) =
        ComposeScreens.OptionCard(titleRes, iconRes, changed, color, composer, onClick)

    /** [MenuItem] with the colour as a Color. */
    @JvmStatic
    fun MenuItem(iconRes: Int, titleRes: Int, changed: Int, color: Color, composer: Composer, onClick: () -> Unit) =
        MenuItem(iconRes, titleRes, changed, color.value.toLong(), composer, onClick)

    /** The overlay-permission sheet: [grant] runs on its grant button, [cancel] on cancel and close. */
    @JvmStatic
    fun SheetContent(grant: () -> Any?, cancel: () -> Any?, composer: Composer, changed: Int) =
        ComposeScreens.OverlayPermissionSheet({ grant() }, { cancel() }, composer, changed)
}
