// Stands for Google Mobile Ads' (AdMob) AdView, which is not served here: a plain view that
// loads no ad.
package com.google.android.gms.ads

import android.content.Context
open class AdView(context: Context) : BaseAdView(context)
