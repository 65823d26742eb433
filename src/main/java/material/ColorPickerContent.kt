package material

/**
 * The colour picker dialog's content (title, wheel, sliders, hex field, buttons): SpeedTestLambda's picker kind, built
 * from the initial colour, the controller, the colour and hex states and the callback.
 */
typealias ColorPickerContent = app.compose.internal.SpeedTestLambda
