package results

/**
 * A failed result: Kotlin's Result.Failure, which Kotlin code outside the standard library can't name; the build
 * (build/LibraryNames.java) rewrites each use of this name into the real class, so a coroutine's failure is one.
 */
@names.StandsFor("kotlin.Result\$Failure")
class Failure(@JvmField val exception: Throwable) : java.io.Serializable {
    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

    override fun hashCode(): Int = exception.hashCode()

    override fun toString(): String = "Failure($exception)"
}
