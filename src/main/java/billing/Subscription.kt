package billing

/** The screen's hold on its activity and its interstitial, under the name the paywall builds it by. */
typealias Subscription = helpers.DestroyOnStop
