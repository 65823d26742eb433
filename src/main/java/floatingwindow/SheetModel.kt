package floatingwindow

/** The floating-window screen's view model under the name its overlay sheet gives it. */
typealias SheetModel = FloatingWindowViewModel
