package unnamed

/**
 * The plan screen list's item key and content type, as LazyListScope's items(list, key) makes them: a plan's key is
 * its id, and its content type the default, null.
 */
object SingletonLambdas {
    @JvmField
    val itemKey: Function1<Any?, Any?> = { plan -> (plan as an.a_2).planId }

    @JvmField
    val itemContentType: Function1<Any?, Any?> = { null }
}

/** The plan screen list's placeholder row while the plans load: EmptyItemsComposable as a list item's content. */
object PlaceholderContent {
    @JvmField
    val item = g1.d_2(-1238543416, EmptyItemsComposable.INSTANCE, false)
}
