package app.util

import oh.mypackage.hasnoname.database.MyDatabase

fun formatBytes(decimals: Int, bytes: Long): String = MyDatabase.formatDataSize(decimals, bytes)
