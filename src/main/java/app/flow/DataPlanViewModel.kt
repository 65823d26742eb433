package app.flow

/**
 * The data plan screen's view model under the name its add-plan and option actions give it: PlanViewModel (its
 * premium flag and the id of the plan picked read as isPremium and selectedOption: unnamed's LibraryMemberNames).
 */
typealias DataPlanViewModel = PlanViewModel
