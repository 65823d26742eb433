package app.brush

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.github.skydoves.colorpicker.compose.ColorPickerController

/**
 * The colour picker's controller (skydoves colorpicker-compose's ColorPickerController, the one the dialog's wheel
 * and sliders share) under the name and member names the sliders here give it.
 */
typealias ColorPickerState = ColorPickerController

fun ColorPickerState.updateAlpha(alpha: Float, fromUser: Boolean) = setAlpha(alpha, fromUser)

fun ColorPickerState.updateBrightness(brightness: Float, fromUser: Boolean) = setBrightness(brightness, fromUser)

/** The colour picked on the wheel, with the sliders' alpha and brightness applied. */
val ColorPickerState.color: State<Color>
    get() = selectedColor

val ColorPickerState.alpha: MutableState<Float>
    get() = ControllerFields.alpha(this)

val ColorPickerState.brightness: MutableState<Float>
    get() = ControllerFields.brightness(this)

/** Whether an alpha slider is attached to the controller (it then applies the alpha to the picked colour). */
var ColorPickerState.alphaTouched: Boolean
    get() = ControllerFields.isAttachedAlphaSlider(this)
    set(value) = ControllerFields.setAttachedAlphaSlider(this, value)

/** Whether a brightness slider is attached to the controller. */
var ColorPickerState.brightnessTouched: Boolean
    get() = ControllerFields.isAttachedBrightnessSlider(this)
    set(value) = ControllerFields.setAttachedBrightnessSlider(this, value)
