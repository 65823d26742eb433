package floatingwindow

/** The overlay sheet's close under the name its grant action gives it: unnamed.DismissSheetCoroutine. */
typealias HideSheetCoroutine = unnamed.DismissSheetCoroutine
