package app.ads

/** The native ad slot's sizes (ads.NativeAdSize) under the name the app-usage screen reads. */
typealias NativeAd = ads.NativeAdSize
