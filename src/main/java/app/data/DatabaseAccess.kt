package app.data

import oh.mypackage.hasnoname.database.MyDatabase

object DatabaseAccess {
    @JvmStatic
    fun formatBytes(decimals: Int, bytes: Long): String = MyDatabase.formatDataSize(decimals, bytes)
}
