package app.compose.wrappers

/**
 * A single shared instance for any parameter that needs a callback which does nothing.
 */
@Suppress("unused")
/** A no-op `() -> Unit`, equivalent to `{}`. */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
