/*
 * Event for handleEvent that opens or closes a picker, optionally carrying the chosen color.
 */
package floatingwindow

import app.probe.ProbeUtils

data class OnPickerStateChange(
    val isPickerOpen: Boolean,
    val newColorHexCode: String?,
    val pickerType: PickerType
) : ProbeUtils()
