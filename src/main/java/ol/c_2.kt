package ol

/** R8's name for kotlinx.serialization's KSerializer. */
typealias c_2 = kotlinx.serialization.KSerializer<*>
