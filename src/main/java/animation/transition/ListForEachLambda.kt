/*
 * Function that works over a fixed list, with mode selecting the action. Mode 3 calls each element
 * as a function with the argument. Modes 0, 1, 2, 4, 5 and 6 place each element as a node at (0,
 * 0) in a PlacingScope. Any other mode reads one element by index and returns null. Placement goes
 * through the overloaded invoke that takes a PlacingScope, which maps the mode to place,
 * placeWithLayer or placeRelative.
 */
package animation.transition

import kotlin.jvm.internal.Lambda
import layout.PlaceableNode
import layout.PlacingScope

class ListForEachLambda(
    val items: List<*>,
    val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        when (mode) {
            3 -> {
                // Elements run in list order; each must be a Function1, and its result is
                // discarded.
                for (e in items) {
                    @Suppress("UNCHECKED_CAST")
                    (e as Function1<Any?, Any?>).invoke(item)
                }
                return Unit
            }
            6 -> invoke(item as PlacingScope)
            4 -> invoke(item as PlacingScope)
            5 -> invoke(item as PlacingScope)
            0 -> invoke(item as PlacingScope)
            2 -> invoke(item as PlacingScope)
            1 -> invoke(item as PlacingScope)
            else -> {
                // The element is only read; an out-of-range index throws
                // IndexOutOfBoundsException, and input that is not a Number throws
                // ClassCastException.
                items[(item as Number).toInt()]
                return null
            }
        }
        return Unit
    }

    /**
     * Modes 0 and 2 use place and mode 4 uses placeWithLayer; modes 1 and 5 and any other mode,
     * including 6, use placeRelative, always at offset (0, 0).
     */
    fun invoke(receiver: PlacingScope) {
        when (mode) {
            2 -> {
                for (childMeasurable in items) {
                    receiver.place(
                        childMeasurable as PlaceableNode,
                        0,
                        0
                    )
                }
            }
            4 -> {
                for (childMeasurable in items) {
                    receiver.placeWithLayer(
                        childMeasurable as PlaceableNode,
                        0,
                        0
                    )
                }
            }
            5 -> {
                for (childMeasurable in items) {
                    receiver.placeRelative(
                        childMeasurable as PlaceableNode,
                        0,
                        0
                    )
                }
            }
            0 -> {
                for (childMeasurable in items) {
                    receiver.place(
                        childMeasurable as PlaceableNode,
                        0,
                        0
                    )
                }
            }
            1 -> {
                for (childMeasurable in items) {
                    receiver.placeRelative(
                        childMeasurable as PlaceableNode,
                        0,
                        0
                    )
                }
            }
            else -> {
                // Loops by index over 0..lastIndex; for an empty list the range is 0..-1, so
                // nothing is placed.
                for (i in 0..items.lastIndex) {
                    receiver.placeRelative(
                        items[i] as PlaceableNode,
                        0,
                        0
                    )
                }
            }
        }
    }
}
