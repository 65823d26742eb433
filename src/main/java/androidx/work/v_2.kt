package androidx.work

/** R8's name for WorkManager's WorkContinuation. */
typealias v_2 = WorkContinuation
