// Stands for the RevenueCat SDK class (not served) that R8 merged with the measurement SDK's HTTP
// log sink: it writes OkHttp's log lines to the Android log.
package com.revenuecat.purchases

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

class b_2 : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d("OkHttp", message)
    }
}
