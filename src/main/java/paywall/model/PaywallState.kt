package paywall.model

/**
 * The paywall's state: whether an interstitial shows when the paywall is dismissed (the remote
 * config's PaywallAdEnabled, set once the paywall is up) and whether the dialog that covers the
 * wait for that interstitial is up (the dismiss step names it isProminentDialogEnabled).
 */
class PaywallState(@JvmField val showInterstitialAd: Boolean, @JvmField val isProcessing: Boolean) {
    fun copy(
        showInterstitialAd: Boolean = this.showInterstitialAd,
        isProminentDialogEnabled: Boolean = isProcessing,
    ): PaywallState = PaywallState(showInterstitialAd, isProminentDialogEnabled)
}
