package unnamed

/** Kotlin's null check of a lambda's argument (Intrinsics.checkNotNull), as R8 leaves it. */
object ValueChecks {
    @JvmStatic
    fun verify(value: Any?) {
        checkNotNull(value)
    }
}
