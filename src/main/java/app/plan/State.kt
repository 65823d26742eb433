package app.plan

/**
 * The add/edit plan form's state as the plan sheet (app.compose2.PickerSheet) reads it:
 * AddOrEditDataPlanScreenState, whose members carry the sheet's names too. Whether the plan recurs
 * picks the sheet's mode: a recurring plan shows the picker of its bottom-sheet step (0 daily start
 * time, 1 weekly start day, 2 monthly start day, 3 custom start day, 4 three-monthly start day, in
 * the duration types' order); a one-off plan picks its start date, then its end date.
 */
internal typealias State = AddOrEditDataPlanScreenState
