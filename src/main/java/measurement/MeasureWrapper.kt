package measurement

/** A location request that falls back to another source when its own fails. */
class MeasureWrapper {
    @JvmField
    var fallbackLocationHelper: Any? = null
}
