package app.splash

/** The splash's own view-model store owner (splash.SplashStoreOwner) under the name screenDataCoroutine gives it. */
typealias CellSnapshot = splash.SplashStoreOwner
