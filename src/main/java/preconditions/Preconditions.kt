package preconditions

/** Guava's null check. */
object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(reference: T?, name: Any?): T =
        reference ?: throw NullPointerException(name.toString())
}
