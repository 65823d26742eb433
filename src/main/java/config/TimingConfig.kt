package config

/**
 * Exposes the destroy delay in milliseconds.
 */
object TimingConfig {
    val DESTROY_DELAY_MS: Long
        get() = CarrierMonitor.DESTROY_DELAY_MS
}
