package bl

/** R8's name for Kotlin's KClass. */
typealias c_2 = kotlin.reflect.KClass<*>
