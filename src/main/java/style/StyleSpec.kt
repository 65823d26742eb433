package style

/** The Compose runtime's ComposableLambdaImpl under the name StateConstants builds it: `StyleSpec(key, block, tracked)`, as [g1.d_2]. */
class StyleSpec(key: Int, block: Any, tracked: Boolean) : g1.d_2(key, block, tracked)
