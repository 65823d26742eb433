package pl

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/** R8's name for kotlinx.serialization's StructureKind.OBJECT: [d] is the kind. */
object o_2 {
    @JvmField
    val d: SerialKind = StructureKind.OBJECT
}
