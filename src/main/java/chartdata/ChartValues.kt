package chartdata

/** The usage chart's values (app.model.ChartData under another name). */
typealias ChartValues = app.model.ChartData
