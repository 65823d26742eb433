package oo

/** R8's name for OkHttp's Address. */
typealias a_2 = okhttp3.Address
