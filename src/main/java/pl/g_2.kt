package pl

/** R8's name for kotlinx.serialization's SerialDescriptor. */
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
