package pl

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

/** R8's name for kotlinx.serialization's PolymorphicKind.OPEN: [b] is the kind. */
object c_2 {
    @JvmField
    val b: SerialKind = PolymorphicKind.OPEN
}
