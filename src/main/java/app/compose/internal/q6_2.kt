package app.compose.internal

/** R8's name for Material 3's Typography. */
typealias q6_2 = androidx.compose.material3.Typography
