package ol

/** R8's name for kotlinx.serialization's PolymorphicSerializer. */
typealias h_2 = kotlinx.serialization.PolymorphicSerializer<*>
