package composition

import lambdas.TrackedLambda

/** The runtime's ComposableLambdaImpl (key, block, tracked), as the onboarding graph names it. */
fun ComposableBlock(key: Int, block: Any, tracked: Boolean) = TrackedLambda(key, block, tracked)
