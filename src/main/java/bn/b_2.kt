package bn

/**
 * R8's name for the data-saving tips list's state, which the build has as app.tipsui.DataSavingTipsUiState: its last
 * item reads the loading flag under R8's member name (unnamed's LibraryMemberNames) and shows the loading animation.
 */
typealias b_2 = app.tipsui.DataSavingTipsUiState
