package com.google.gson.internal

/** Gson's allocator of instances without calling a constructor. */
class x_2 {
    fun a(type: Class<*>): Any? = UnsafeAllocator.INSTANCE.newInstance(type)

    companion object {
        @JvmField
        val a = x_2()
    }
}
