package com.google.gson

import jsonstream.JsonReader

/** Gson's TypeAdapter, read under its short name. */
abstract class w_2<T> : TypeAdapter<T>() {
    fun b(reader: JsonReader): T = read(reader.reader)
}
