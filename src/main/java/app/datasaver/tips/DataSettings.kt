package app.datasaver.tips

/** The data-saving tips screen's view model under the name its top bar's back action gives it. */
typealias DataSettings = DataSavingTipsViewModel
