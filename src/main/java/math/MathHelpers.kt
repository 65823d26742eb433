package math

/** Kotlin's ranges helpers, under the name the code uses; only the members the code calls. */
object MathHelpers {
    /** [value] coerced to at least [minimum] (coerceAtLeast). */
    @JvmStatic
    fun atLeast(value: Float, minimum: Float): Float = value.coerceAtLeast(minimum)
}
