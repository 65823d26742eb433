package app.format

import oh.mypackage.hasnoname.database.MyDatabase

fun formatUsage(decimals: Int, bytes: Long): String = MyDatabase.formatDataSize(decimals, bytes)
