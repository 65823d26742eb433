@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ul

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModuleBuilder

/**
 * kotlinx.serialization's SerializersModuleBuilder under its R8 name: the registrations a
 * polymorphic module builder hands it, each forwarded without overwriting.
 */
class e_2(val builder: SerializersModuleBuilder) {
    /** registerDefaultPolymorphicDeserializer(baseClass, provider). */
    fun a(baseClass: KClass<*>, provider: Function1<*, *>) =
        builder.registerDefaultPolymorphicDeserializer(
            baseClass as KClass<Any>,
            provider as (String?) -> DeserializationStrategy<Any>?,
            false,
        )

    /** registerDefaultPolymorphicSerializer(baseClass, provider). */
    fun b(baseClass: KClass<*>, provider: Function1<*, *>) =
        builder.registerDefaultPolymorphicSerializer(
            baseClass as KClass<Any>,
            provider as (Any) -> SerializationStrategy<Any>?,
            false,
        )

    companion object {
        /** registerPolymorphicSerializer(baseClass, subclass, serializer). */
        @JvmStatic
        fun c(builder: e_2, baseClass: KClass<*>, subclass: KClass<*>, serializer: KSerializer<*>) =
            builder.builder.registerPolymorphicSerializer(
                baseClass as KClass<Any>,
                subclass as KClass<Any>,
                serializer as KSerializer<Any>,
                false,
            )
    }
}
