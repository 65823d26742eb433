package y0

/** R8's name for the Compose runtime's State. */
typealias s3_2<T> = androidx.compose.runtime.State<T>
