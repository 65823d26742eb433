package app.icons

/** Lottie's LottieComposition under the name the app-usage screen's animated icon (ItemIconLambda) holds it by. */
typealias IconInfo = com.airbnb.lottie.LottieComposition
