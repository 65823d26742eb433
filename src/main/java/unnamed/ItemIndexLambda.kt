/*
 * Resolves a list index to a value by applying bridge to the element of paths at that index.
 */
package unnamed

/** Maps an item index to the mapper's result for that list element. */
class ItemIndexLambda(
    @JvmField val paths: List<Any?>,
    @JvmField val bridge: Function1<Any?, Any?>,
    @JvmField val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    fun getItem(index: Int): Any? {
        // Every branch, else included, makes the same call, so kind has no effect on the result.
        when (kind) {
            0 -> {
                return bridge.invoke(paths.get(index))
            }
            1 -> {
                return bridge.invoke(paths.get(index))
            }
            2 -> {
                return bridge.invoke(paths.get(index))
            }
            else -> {
                return bridge.invoke(paths.get(index))
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        // A non-Number argument throws ClassCastException, and an index outside paths throws from
        // List.get.
        return getItem((p1 as Number).toInt())
    }
}
