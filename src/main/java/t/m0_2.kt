package t

/** R8's name for androidx.collection's ScatterSet. */
typealias m0_2 = androidx.collection.ScatterSet<Any?>
