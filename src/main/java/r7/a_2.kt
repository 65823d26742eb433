package r7

/** R8's name for Lottie's LottieComposition. */
typealias a_2 = com.airbnb.lottie.LottieComposition
