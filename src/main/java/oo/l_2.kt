package oo

/** R8's name for OkHttp's CertificatePinner. */
typealias l_2 = okhttp3.CertificatePinner
