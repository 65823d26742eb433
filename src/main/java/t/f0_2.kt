package t

/** R8's name for androidx.collection's MutableScatterSet. */
typealias f0_2 = androidx.collection.MutableScatterSet<Any?>
