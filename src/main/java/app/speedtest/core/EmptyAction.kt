package app.speedtest.core

/**
 * No-op action class for default callbacks
 */
class EmptyAction : () -> Unit {
    /**
     * Does nothing, so it can stand in wherever a callback is required.
     */
    override fun invoke() {}

    /**
     * One shared instance, so callers need not allocate their own.
     */
    companion object {
        val INSTANCE = EmptyAction()
    }
}
