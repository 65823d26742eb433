/*
 * Enum constants that act as comparison functions over SortableEntry values, usable wherever a
 * (SortableEntry, SortableEntry) -> Int comparator is expected.
 */
package app.data

import model.SortableEntry

enum class AppOrderComparator : (SortableEntry, SortableEntry) -> Int {
    ASCENDING {
        override fun invoke(
            o1: SortableEntry,
            o2: SortableEntry
        ): Int = o2.value.compareTo(o1.value) // Sort in descending order
    },
    DESCENDING {
        override fun invoke(
            o1: SortableEntry,
            o2: SortableEntry
        ): Int = o2.value.compareTo(o1.value) // Sort in descending order
    }
}
