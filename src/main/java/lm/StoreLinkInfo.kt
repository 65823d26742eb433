package lm

/**
 * A Play Store link to open: the listing of [packageName] when [openPackage], else of the app itself (ActionRunner's
 * kind 10, which then calls back).
 */
data class StoreLinkInfo(val openPackage: Boolean, val packageName: String)
