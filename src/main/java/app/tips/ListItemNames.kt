package app.tips

/** The tips list's row and paging state under the names app.compose.ListItemComposable gives them. */
typealias TipsItem = app.tipsui.DataSavingTipItem
typealias TipsPageState = app.tipsui.DataSavingTipsUiState

/** The usage screen's app row and state (its filter) under the names app.compose.ListItemComposable gives them. */
typealias AppInfoItem = app.usage.AppUsageUiItem
typealias UiState = app.model.UiState
