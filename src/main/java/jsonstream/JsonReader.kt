package jsonstream

import java.io.Reader

/** Gson's JsonReader; peek() gives the token's position in JsonToken counted from 1 (10 is the end). */
class JsonReader(input: Reader) {
    val reader = com.google.gson.stream.JsonReader(input)

    var lenient: Boolean
        get() = reader.isLenient
        set(value) {
            reader.isLenient = value
        }

    fun peek(): Int = reader.peek().ordinal + 1
}
