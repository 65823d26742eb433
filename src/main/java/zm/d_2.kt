package zm

/**
 * R8's name for the data plan screen's view model, which the build has as app.flow.PlanViewModel: its list reads the
 * analysis flag (whether the plans have loaded) and the premium flag under R8's member names (unnamed's LibraryMemberNames).
 */
typealias d_2 = app.flow.PlanViewModel
