package app.speedtest.ui

/**
 * No-op action class for default callbacks
 */
class NoOpAction(variant: Int) : () -> Unit {
    /**
     * Every instance does nothing, whatever variant it was built with.
     */
    override fun invoke() {}

    /**
     * Shared instances for reuse as default callbacks.
     */
    companion object {
        val INSTANCE = NoOpAction(0)
        val INSTANCE_1 = NoOpAction(1)
        val INSTANCE_2 = NoOpAction(2)
    }
}
