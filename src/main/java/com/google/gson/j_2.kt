package com.google.gson

/** Gson (final, so held), with fromJson and the lenient flag under their short names. */
class j_2 {
    private val gson = Gson()

    @JvmField
    val j: Boolean = false

    fun <T> b(type: Class<T>, json: String): T = gson.fromJson(json, type)
}
