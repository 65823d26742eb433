@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tl

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.namingStrategy

/** R8's name for kotlinx.serialization-json's JsonNamesMapKt; only the members the code calls. */
object q_2 {
    /** namingStrategy(json): the naming strategy the format applies to the descriptor's names. */
    @JvmStatic
    fun c(descriptor: SerialDescriptor, json: sl.b_2) = descriptor.namingStrategy(json.json)
}
