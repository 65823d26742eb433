package appinfo

/** An app's label, version and icon as the app-info header shows them (lm.AppDetails under another name). */
typealias AppEntry = lm.AppDetails
