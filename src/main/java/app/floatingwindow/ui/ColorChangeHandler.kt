/*
 * A callback that casts its untyped argument according to the variant and writes the results into
 * two shared Compose states.
 */
package app.floatingwindow.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import colorpicker.ColorEnvelope

// Holds two callbacks; variant 0 handles a picked number, any other variant a picked color.
class ColorChangeHandler(
    val selectedValue: MutableState<Any?>,
    val derivedValue: MutableState<Any?>,
    val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val value = (p1 as Number).toInt()
                selectedValue.value = value
                // Example: input 5 stores 5 and false, and input 3 stores 3 and true; a non-number
                // argument throws at the cast.
                derivedValue.value = value != 5
            }
            else -> {
                // Any other argument type throws here.
                val colorEnvelope = p1 as ColorEnvelope
                Log.d("FloatingWindowScreen", "onColorChanged")
                selectedValue.value = colorEnvelope.hexCode
                derivedValue.value = colorEnvelope.color
            }
        }
    }
}
