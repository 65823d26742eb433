package app.nativeads

import nativeads.NativeAdSize

/** The native ad sizes under the names the home list gives them: nativeads.NativeAdSize's entries. */
object AdSize {
    @JvmField
    val MEDIUM = NativeAdSize.Medium
}
