package writes

/** A write waiting on its store; [complete] finishes it (under the store's monitor, see `store.FileStore`). */
fun interface PendingWrite {
    fun complete()
}
