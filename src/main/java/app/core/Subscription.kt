package app.core

/** The screen's hold on its activity and its interstitial ad: one class, `helpers.DestroyOnStop`. */
typealias Subscription = helpers.DestroyOnStop
