package nav

/** Navigation's NavGraphBuilder, as the onboarding graph's builder names it. */
typealias GraphBuilder = androidx.navigation.NavGraphBuilder

/** The nav controller (R8's NavController name), as the onboarding graph's builder names it. */
typealias Navigator = m5.c0_2
