package objects

/** AndroidX core's ObjectsCompat, its equals under the name lowered code calls. */
object ObjectsCompat {
    /** ObjectsCompat.equals(a, b) */
    @JvmStatic
    fun equal(a: Any?, b: Any?): Boolean = androidx.core.util.ObjectsCompat.equals(a, b)
}
