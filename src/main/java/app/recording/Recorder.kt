package app.recording

/** A measurement recorder; its start task (app.task.DispatchTask kind 9) sets when it started (-1: not yet). */
class Recorder {
    @JvmField
    var recStartTime: Long = -1L
}
