package options

/** A date bound of the plan sheet's date picker (PickerSheetContent's onStartPick / onEndPick). */
typealias PanelOption = app.date.CalendarDate
