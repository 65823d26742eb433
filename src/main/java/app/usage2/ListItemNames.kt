package app.usage2

import ui.ListItem

// The names DataUsageHelper reads a plan summary under.

val ListItem.title: String get() = planName
val ListItem.subtitle: String get() = planType
val ListItem.usage: String get() = totalDataUsed
val ListItem.limit: String get() = dataLimit
val ListItem.remaining: String get() = remainingData
/** The used fraction (0 to 1) as a whole percent. */
val ListItem.percent: Int get() = (usedPercentage * 100).toInt()
