package collection

/** AndroidX collection's ArraySet: its hashes and items arrays, which lowered code reads and allocates. */
typealias HashedArray = androidx.collection.ArraySet<*>
