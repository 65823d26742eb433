package app.core2

/** The usage widget's snapshot under the menu code's name. */
typealias ViewSnapshot = widgetdata.ViewSnapshot
