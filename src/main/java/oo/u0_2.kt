package oo

/** OkHttp's ResponseBody under its R8 name. */
typealias u0_2 = okhttp3.ResponseBody
