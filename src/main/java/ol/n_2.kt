@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ol

import kotlinx.serialization.json.internal.JsonException

/** R8's merged exception class of kotlinx.serialization; kind 1 is the JSON format's JsonException. */
@Suppress("UNUSED_PARAMETER")
fun n_2(message: String, kind: Int): Throwable = JsonException(message)
