package androidx.lifecycle

/** R8's name for Lifecycle.State. */
typealias o_2 = Lifecycle.State
