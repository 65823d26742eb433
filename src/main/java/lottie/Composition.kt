package lottie

/** Lottie's LottieComposition. */
typealias Composition = com.airbnb.lottie.LottieComposition
