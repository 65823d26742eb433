package panning

/** colorpicker-compose's ColorPickerController, which picks the colour under a point of the palette. */
typealias PanHandler = com.github.skydoves.colorpicker.compose.ColorPickerController
