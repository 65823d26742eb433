package app.flow

/** The data plan screen's view model under the name its remove-plan sheet's action gives it: PlanViewModel. */
typealias UsageViewModel = PlanViewModel
