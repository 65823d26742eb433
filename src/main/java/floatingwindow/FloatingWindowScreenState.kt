/*
 * Immutable snapshot of the screen: service status, both colors, and picker visibility and type.
 */
package floatingwindow

data class FloatingWindowScreenState(
    val isServiceRunning: Boolean,
    val isScreenForeground: Boolean,
    val backgroundColorHexCode: String?,
    val textColorHexCode: String?,
    val isPickerOpen: Boolean,
    val pickerType: PickerType
)
