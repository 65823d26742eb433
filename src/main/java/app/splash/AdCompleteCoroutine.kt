/*
 * Signals ad completion by emitting true on the view model's adEvents flow.
 */
package app.splash

internal suspend fun SplashViewModel.adCompleteCoroutine() {
    adEvents.emit(true)
}
