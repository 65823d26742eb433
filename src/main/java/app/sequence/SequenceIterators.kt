package app.sequence

/** Kind 0: the source's items for which the transform (a predicate) answers true. */
class FilteringIterator(private val sequence: TransformingSequence) : Iterator<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val iterator = (sequence.source as Sequence<Any?>).iterator()
    private var nextState = -1 // -1 unknown, 0 done, 1 has an item
    private var nextItem: Any? = null

    private fun calcNext() {
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (sequence.transform(item) == true) {
                nextItem = item
                nextState = 1
                return
            }
        }
        nextState = 0
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) calcNext()
        return nextState == 1
    }

    override fun next(): Any? {
        if (nextState == -1) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem
        nextItem = null
        nextState = -1
        return result
    }
}

/** Kind 1: each of the source's items through the transform. */
class TransformingIterator(private val sequence: TransformingSequence) : Iterator<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val iterator = (sequence.source as Sequence<Any?>).iterator()

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): Any? = sequence.transform(iterator.next())
}

/**
 * Kind 2: the first item from the source function, then each next one from the transform of the
 * one before, up to the first null (Kotlin's generateSequence).
 */
class FlatteningIterator(private val sequence: TransformingSequence) : Iterator<Any?> {
    private var nextItem: Any? = null
    private var nextState = -2 // -2 not started, -1 unknown, 0 done, 1 has an item

    private fun calcNext() {
        @Suppress("UNCHECKED_CAST")
        nextItem = if (nextState == -2) (sequence.source as () -> Any?)() else sequence.transform(nextItem)
        nextState = if (nextItem == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (nextState < 0) calcNext()
        return nextState == 1
    }

    override fun next(): Any? {
        if (nextState < 0) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem
        nextState = -1
        return result
    }
}
