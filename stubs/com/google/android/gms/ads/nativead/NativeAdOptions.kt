// Stands for Google Mobile Ads' (AdMob) NativeAdOptions, which is not served here: the defaults.
package com.google.android.gms.ads.nativead

class NativeAdOptions private constructor() {
    class Builder {
        fun build() = NativeAdOptions()
    }
}
