/*
 * Emits true on navEvents, the flow that navEventFlow exposes to collectors.
 */
package app.splash

internal suspend fun SplashViewModel.billingCompleteCoroutine() {
    navEvents.emit(true)
}
