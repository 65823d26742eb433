@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.plan

/**
 * The add-or-edit plan screen's state under the name its sheets give it: AddOrEditDataPlanScreenState. The sheet it
 * shows and the date being picked are read from it under the names the sheets use (unnamed's LibraryMemberNames).
 */
typealias UiState = AddOrEditDataPlanScreenState
