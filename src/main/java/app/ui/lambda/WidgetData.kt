package app.ui.lambda

typealias LoadedView = widgetdata.LoadedView

typealias ViewSnapshot = widgetdata.ViewSnapshot

typealias UsageSlice = widgetdata.UsageSlice
