package al

/** R8's name for Kotlin's IntRange. */
typealias h_2 = kotlin.ranges.IntRange
