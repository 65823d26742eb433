package a1

import androidx.compose.runtime.collection.MutableVector

/** R8's name for the Compose runtime's MutableVector: [d] its size, [d] (index, list) addAll, [l] isNotEmpty, [n] removeAt. */
class e_2<T>(content: Array<T?>) {
    private val vector = MutableVector(content, 0)

    val d: Int get() = vector.size

    fun d(index: Int, elements: List<T>): Boolean = vector.addAll(index, elements)

    fun l(): Boolean = vector.isNotEmpty()


    fun b(element: T): Boolean = vector.add(element)

    fun n(index: Int): T = vector.removeAt(index)
}
