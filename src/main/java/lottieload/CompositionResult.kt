package lottieload

/** Lottie Compose's LottieCompositionResult (what rememberLottieComposition returns). */
typealias CompositionResult = com.airbnb.lottie.compose.LottieCompositionResult

/** Lottie Compose's LottieCompositionSpec.RawRes: a composition from a raw resource. */
typealias RawResSpec = com.airbnb.lottie.compose.LottieCompositionSpec.RawRes
