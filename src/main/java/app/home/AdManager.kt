package app.home

/**
 * The screens' interstitial under the name the premium-gated open gives it: helpers.DestroyOnStop, whose emit shows
 * the loaded interstitial (to a user who has not paid) and then runs the action; showInterstitial is emit
 * (unnamed's LibraryMemberNames).
 */
typealias AdManager = helpers.DestroyOnStop
