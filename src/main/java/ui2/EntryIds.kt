package ui2

/**
 * The snapshot id counter and the lock it is taken under (kept private in the Compose runtime):
 * each id is handed out once, in increasing order.
 */
object EntryIds {
    @JvmField
    val lock = Any()

    @JvmField
    var nextId = 1
}
