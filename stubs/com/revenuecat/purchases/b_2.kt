// Stands for the RevenueCat SDK class (not served) that R8 merged with the measurement SDK's HTTP
// log sink: it writes OkHttp's log lines to the Android log; and, as the listener of Firebase Messaging's token
// task, it hands the device's token to RevenueCat as its push token.
package com.revenuecat.purchases

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import okhttp3.logging.HttpLoggingInterceptor

class b_2 : HttpLoggingInterceptor.Logger, OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            Purchases.sharedInstance.setPushToken(task.result)
        }
    }

    override fun log(message: String) {
        Log.d("OkHttp", message)
    }
}
