// Stands for Google Mobile Ads' (AdMob) MediaView, which is not served here: the view an ad's media
// content is set on (the stand-in draws none).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mediaContent: MediaContent? = null
}
