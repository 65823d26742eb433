package en

/**
 * An app's row of the usage list under the name the app-usage action gives it: app.usage.AppUsageUiItem (its uid,
 * group flag, package and usage time read under the action's names: unnamed's LibraryMemberNames).
 */
typealias AppUsageItem = app.usage.AppUsageUiItem
