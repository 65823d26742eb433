package oo

/** R8's name for OkHttp's Handshake. */
typealias v_2 = okhttp3.Handshake
