/*
 * Supplies one fixed size, Size.UNSPECIFIED, for every measure context; because that stored size
 * is the same constant, any two instances compare equal and hash alike.
 */
package app.size

import app.load.MeasureContext

/**
 * A [SizeSource] that always returns [Size.UNSPECIFIED].
 */
class DefaultSizeSource : SizeSource {

    @JvmField
    val size: Size = Size.UNSPECIFIED

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is DefaultSizeSource && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()

    override fun measure(measureContext: MeasureContext): Any = size
}
