/*
 * Marks the alpha slider as touched on the shared ColorPickerState in mode 0, and the brightness
 * slider for any other mode.
 */
package app.brush

class SetFlagAction(
    private val state: ColorPickerState,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> state.alphaTouched = true
            else -> state.brightnessTouched = true
        }
    }
}
