package anim

/** Lottie's parsed animation. */
typealias Composition = com.airbnb.lottie.LottieComposition
