package headers

/** A request's headers as alternating names and values. */
class HeaderList(capacity: Int) {
    @JvmField
    val entries: MutableList<String> = ArrayList(capacity * 2)
}
