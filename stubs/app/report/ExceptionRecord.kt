// Stand-in: Crashlytics' crash report's exception and stack frame (the report's Exception and
// Frame values; Crashlytics is not served): plain values that the report builders fill.
package app.report

/** An exception in a crash report: its type, reason, frames, cause and overflow count. */
data class ExceptionRecord(
    val type: String,
    val reason: String?,
    val frames: List<*>,
    val causedBy: NestedException?,
    val overflowCount: Int,
)

/** A report's exception as the cause of another: the same value. */
typealias NestedException = ExceptionRecord

/** A stack frame in a crash report: pc, symbol, file, offset and importance. */
data class FrameRecord(
    val pc: Long,
    val symbol: String,
    val file: String?,
    val offset: Long,
    val importance: Int,
)
