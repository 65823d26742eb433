package sl

import kotlinx.serialization.json.JsonBuilder

/**
 * kotlinx.serialization's JsonBuilder under its R8 name: each field the code sets forwards to the
 * builder's setting. R8 named the fields in their order in the class (encodeDefaults,
 * explicitNulls, ignoreUnknownKeys, isLenient, allowStructuredMapKeys...).
 */
class g_2(private val builder: JsonBuilder) {
    var a: Boolean
        get() = builder.encodeDefaults
        set(value) {
            builder.encodeDefaults = value
        }

    var b: Boolean
        get() = builder.explicitNulls
        set(value) {
            builder.explicitNulls = value
        }

    var c: Boolean
        get() = builder.ignoreUnknownKeys
        set(value) {
            builder.ignoreUnknownKeys = value
        }

    var e: Boolean
        get() = builder.allowStructuredMapKeys
        set(value) {
            builder.allowStructuredMapKeys = value
        }
}
