package bl

/** Kotlin's KType under its R8 name. */
typealias l_2 = kotlin.reflect.KType
