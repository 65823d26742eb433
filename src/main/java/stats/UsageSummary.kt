package stats

/** The usage screen's totals (app.model.UsageSummary), under the name the data-usage lambdas give them. */
typealias UsageSummary = app.model.UsageSummary
