package app.formatting

import app.data.DatabaseAccess

/** Bytes as text with the given number of decimals (see DatabaseAccess.formatBytes). */
fun fileSizeFormat(decimals: Int, bytes: Long): String = DatabaseAccess.formatBytes(decimals, bytes)
