package tasks

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope a lowered suspend block runs in. */
interface TaskScope : CoroutineScope
