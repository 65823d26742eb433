package v7

/** R8's name for Lottie's LottieCompositionSpec.RawRes (a composition from a raw resource). */
typealias p_2 = com.airbnb.lottie.compose.LottieCompositionSpec.RawRes
