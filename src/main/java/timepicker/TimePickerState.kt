package timepicker

/** The wheel time picker's view-model (app.viewmodel.TimePicker) under the name its confirm names it. */
typealias TimePickerState = app.viewmodel.TimePicker
