package nativeads

/** The native ad slot's layout: native_ad_layout_big or native_ad_layout_medium. */
enum class NativeAdSize { Big, Medium }
