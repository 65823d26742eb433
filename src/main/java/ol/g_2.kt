package ol

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * R8's bucket of kotlinx.serialization's descriptor-builder lambdas; kind 1 (the one the code builds) is
 * PolymorphicSerializer's: the library's own lambda class, made for [serializer].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun g_2(serializer: Any?, kind: Int): (ClassSerialDescriptorBuilder) -> Unit =
    Class.forName("kotlinx.serialization.PolymorphicSerializer\$descriptor\$2\$1")
        .getDeclaredConstructor(kotlinx.serialization.PolymorphicSerializer::class.java)
        .apply { isAccessible = true }.newInstance(serializer) as (ClassSerialDescriptorBuilder) -> Unit
