// Stands for Google Mobile Ads' (AdMob) BaseAdView, the ad view group AdView extends (not served
// here): a plain view group that loads no ad.
package com.google.android.gms.ads

import android.content.Context
import android.view.ViewGroup

open class BaseAdView(context: Context) : ViewGroup(context) {
    open fun destroy() {}

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
