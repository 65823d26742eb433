// Stands for Google Mobile Ads' (AdMob) AdListener, which is not served here: an ad's load events.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
