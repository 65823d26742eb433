package ui2

/**
 * An entry taken under its own id (the Compose runtime's MutableSnapshot, whose constructor is
 * internal there): the ids it must not see and its read and write observers.
 */
class BoundEntry(
    @JvmField val id: Int,
    @JvmField val binding: Binding,
    @JvmField val readObserver: (Any?) -> Any?,
    @JvmField val writeObserver: (Any?) -> Any?,
)
