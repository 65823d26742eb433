package colorpicker

/** The colour picker library (skydoves colorpicker-compose) under the names the floating window's picker gives it. */
typealias ColorEnvelope = com.github.skydoves.colorpicker.compose.ColorEnvelope

typealias ColorPickerController = com.github.skydoves.colorpicker.compose.ColorPickerController
