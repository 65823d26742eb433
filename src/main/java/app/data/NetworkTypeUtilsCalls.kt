package app.data

import java.util.Calendar

// Callers reach NetworkTypeUtils' companion functions through an instance.

fun NetworkTypeUtils.logWithTimestamp(tagLog: String, timestamp: Long, message: String) =
    NetworkTypeUtils.logWithTimestamp(tagLog, timestamp, message)

fun NetworkTypeUtils.logWithCalendar(tagLog: String, message: String, calendar: Calendar) =
    NetworkTypeUtils.logWithCalendar(tagLog, message, calendar)
