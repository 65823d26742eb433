/*
 * A lazy sequence that defers all work to the iterator chosen by kind in iterator(). The second
 * constructor fixes kind to 2 and stores a no-argument function as the source, which is why source
 * is typed Any.
 */
package app.sequence

class TransformingSequence : Sequence<Any?> {

    // kind 0 filters with a predicate, kind 1 maps with a transformer
    constructor(kind: Int, transform: (Any?) -> Any?, source: Sequence<*>) {
        this.kind = kind
        this.transform = transform
        this.source = source
    }

    constructor(source: () -> Any?, transform: (Any?) -> Any?) {
        this.kind = 2
        this.transform = transform
        this.source = source
    }

    /**
     * Each call builds a new iterator, so the sequence can be iterated again as far as its source
     * allows. Any kind other than 0 or 1 uses FlatteningIterator.
     */
    override fun iterator(): Iterator<Any?> {
        return when (this.kind) {
            0 -> FilteringIterator(this)
            1 -> TransformingIterator(this)
            else -> FlatteningIterator(this)
        }
    }

    val kind: Int
    val transform: (Any?) -> Any?
    val source: Any
}
