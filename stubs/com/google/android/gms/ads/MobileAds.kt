// Stands for Google Mobile Ads' (AdMob) MobileAds, which is not served here: initialize starts no
// SDK and reaches no server.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {
    }
}
