package results

/**
 * A failed result (Kotlin's Result.Failure, which Kotlin code outside the standard library can't name): the
 * value a failed call is completed with, holding its exception.
 */
class Failure(@JvmField val exception: Throwable) : java.io.Serializable {
    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

    override fun hashCode(): Int = exception.hashCode()

    override fun toString(): String = "Failure($exception)"
}
