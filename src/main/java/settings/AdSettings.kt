package settings

/** The ads switch (the settings' AdsEnabled) as the native ad slot last read it; null until it does. */
object AdSettings {
    var adsEnabled: Boolean? = null
}
