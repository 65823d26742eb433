package entity

/**
 * One row of APPS_TABLE: an installed app (or a pseudo entry such as tethering) with its label,
 * package, row id, uid and whether it is a system or pseudo entry (IS_SYSTEM_APP).
 */
data class AppEntry(
    val label: String,
    val packageName: String,
    val rowId: Int,
    val uid: Int,
    val flag: Boolean
)
