package k4

/** R8's name for AndroidX core's Consumer. */
typealias a_2 = androidx.core.util.Consumer<*>
