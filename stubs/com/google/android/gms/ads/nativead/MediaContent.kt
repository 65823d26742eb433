// Stands for Google Mobile Ads' (AdMob) MediaContent, which is not served here: an ad's video or main image.
package com.google.android.gms.ads.nativead

interface MediaContent
