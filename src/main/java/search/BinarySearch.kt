@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package search

/** AndroidX collection's binary search over a sorted hash array (ContainerHelpers' binarySearch). */
object BinarySearch {
    /** The index of [value] in the first [size] entries of [array], or the bitwise complement of its insertion point. */
    @JvmStatic
    fun search(size: Int, value: Int, array: IntArray): Int = androidx.collection.internal.binarySearch(array, size, value)
}
