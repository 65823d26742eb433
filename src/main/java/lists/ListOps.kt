package lists

/** Kotlin's list operations as R8's code calls them. */
object ListOps {
    /** [collection] + [elements]. */
    @JvmStatic
    fun plus(elements: Iterable<*>, collection: Collection<*>): List<Any?> = collection + elements
}
