package model

/** An entry ordered by a number, such as an app's bytes used. */
interface SortableEntry {
    val value: Long
}
