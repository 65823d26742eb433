// Stands for Google Mobile Ads' (AdMob) AdRequest, which is not served here: a plain request.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
