package builders

/** A list being built (the standard library's list builder): writable until it is made read-only. */
class GrowableList : AbstractMutableList<Any?>() {
    private val items = ArrayList<Any?>()

    /** The builder this one is a part of; a top-level builder has none. */
    @JvmField
    val parent: GrowableList? = null

    @JvmField
    var readOnly = false

    val length: Int
        get() = items.size

    fun checkMutable() {
        if (readOnly) throw UnsupportedOperationException()
    }

    override val size: Int
        get() = items.size

    override fun get(index: Int): Any? = items[index]

    override fun add(index: Int, element: Any?) {
        checkMutable()
        items.add(index, element)
    }

    override fun removeAt(index: Int): Any? {
        checkMutable()
        return items.removeAt(index)
    }

    override fun set(index: Int, element: Any?): Any? {
        checkMutable()
        return items.set(index, element)
    }

    companion object {
        /** The shared empty, read-only list. */
        @JvmField
        val empty: GrowableList = GrowableList().also { it.readOnly = true }
    }
}
