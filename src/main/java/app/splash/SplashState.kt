package app.splash

/** What the splash knows so far: whether the home data is ready, and whether the user sees no ads. */
data class SplashState(val dataReady: Boolean, val adFree: Boolean)
