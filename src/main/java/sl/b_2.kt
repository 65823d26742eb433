package sl

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/** kotlinx.serialization's Json under its R8 name: the members the code calls forward to it. */
class b_2(val json: Json) {
    /** The serializers module. */
    val b: SerializersModule
        get() = json.serializersModule

    /** decodeFromString(deserializer, string). */
    fun <T> b(deserializer: DeserializationStrategy<T>, string: String): T =
        json.decodeFromString(deserializer, string)

    companion object {
        /** Json.Default. */
        @JvmField
        val d = b_2(Json.Default)
    }
}
