package splash

/** The splash's state under the name the splash screen reads it by. */
typealias SplashState = app.splash.SplashState
